/*
 * Shows four subscription plan images and starts payment for the plan that is tapped.
 * ccavenueSubscription maps the plan key to an amount and reads the stored mobile number from the
 * "Login" preferences. It builds an order id from a random number and that mobile number, then
 * opens WebViewActivity with the merchant fields, amount, plan key and callback addresses as
 * intent extras. When no mobile number is stored it shows a login prompt instead.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.music.veena.veenamusic.Utility.ServiceUtility;

public class FragmentSubscription extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    /**
     * Android needs a public no-argument constructor to recreate a fragment after a configuration
     * change or a process restart.
     */
    public FragmentSubscription() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewroot = inflater.inflate(R.layout.fragment_subscription, container, false);
        ImageView plan1= (ImageView) viewroot.findViewById(R.id.subplan1);
        ImageView plan2= (ImageView) viewroot.findViewById(R.id.subplan2);
        ImageView plan3= (ImageView) viewroot.findViewById(R.id.subplan3);
        ImageView plan4= (ImageView) viewroot.findViewById(R.id.subplan4);
        // Each image passes a fixed plan key; sub1 to sub4 must match the keys tested in
        // ccavenueSubscription.
        plan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ccavenueSubscription("sub1");
            }
        });

        plan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ccavenueSubscription("sub2");
            }
        });

        plan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ccavenueSubscription("sub3");
            }
        });
        plan4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ccavenueSubscription("sub4");
            }
        });
        return viewroot;
    }

    /**
     * Does nothing when detached, since every step needs the activity.
     */
    public void ccavenueSubscription(String subplan){
        if (isAdded()) {
            ((NavigationDrawer) getActivity()).setTitle("Processing...");
            // Stays "5" for any key other than sub1 to sub4; for example, sub3 gives "240".
            String amount1="5";

            // Getting All Subscription
            if(subplan.equals("sub1")){
                amount1 = "49";
            }else if(subplan.equals("sub2")){
                amount1 = "135";
            }else if(subplan.equals("sub3")){
                amount1 = "240";
            }else if(subplan.equals("sub4")){
                amount1 = "408";
            }

            Log.e("SH ccavenueSubscription",subplan);
            try {

                SharedPreferences sp1 = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
                // The empty default means no mobile number is stored, and that case is treated as
                // not logged in.
                String mobile = sp1.getString("mobile", "");
                Log.e("SH Mobile",mobile);
                if (mobile.equals("")){
                    Toast.makeText(getActivity(), "Please login to Subscription.", Toast.LENGTH_LONG).show();
                    Log.e("else ca",mobile );
                }
                else {
                    try {
                         String accessCode = "YOUR_ACCESS_CODE";
                         String merchantId = "YOUR_MERCHANT_ID";
                         String currency = "INR";
                         String amount = amount1;
                         String rsaKeyUrl = "https://app.songstore.example/GetRSA.aspx";
                         String redirectUrl = "https://app.songstore.example/ccavResponseHandler.aspx";
                         String cancelUrl = "https://app.songstore.example/ccavResponseHandler.aspx";


                        // GENERATE  ORDER ID
                        Integer randomNum = ServiceUtility.randInt(0, 9999);
                        String orderId = "Sub" + randomNum.toString() + mobile;

                        String vAccessCode = ServiceUtility.chkNull(accessCode).toString().trim();
                        String vMerchantId = ServiceUtility.chkNull(merchantId).toString().trim();
                        String vCurrency = ServiceUtility.chkNull(currency).toString().trim();
                        String vAmount = ServiceUtility.chkNull(amount).toString().trim();
                        // All four fields must be non-empty after trimming. Otherwise only a log
                        // line is written, no screen opens, and the title stays "Processing...".
                        if (!vAccessCode.equals("") && !vMerchantId.equals("") && !vCurrency.equals("") && !vAmount.equals("")) {
                            // The extras carry the same trimmed values checked above, plus the
                            // order id, the mobile number and the plan key.
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("access_code", ServiceUtility.chkNull(accessCode).toString().trim());
                            intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId).toString().trim());
                            intent.putExtra("order_id", ServiceUtility.chkNull(orderId).toString().trim());
                            intent.putExtra("currency", ServiceUtility.chkNull(currency).toString().trim());
                            intent.putExtra("amount", ServiceUtility.chkNull(amount).toString().trim());
                            intent.putExtra("mobileno", mobile.trim());
                            intent.putExtra("subscription", subplan);

                            intent.putExtra("redirect_url", ServiceUtility.chkNull(redirectUrl).toString().trim());
                            intent.putExtra("cancel_url", ServiceUtility.chkNull(cancelUrl).toString().trim());
                            intent.putExtra("rsa_key_url", ServiceUtility.chkNull(rsaKeyUrl).toString().trim());
                            startActivity(intent);

                        } else {

                            Log.e("subscription","All parameters are mandatory.");
                        }
                    } catch (Exception e) {
                        Log.e("catch1",e.toString());
                    }
                }


            }catch (Exception e){
                Log.e("catch",e.toString());
            }
        }
    }
}
