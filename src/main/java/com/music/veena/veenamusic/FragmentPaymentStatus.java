/*
 * Shows the payment status string passed under Var_Paystatus in one text view.
 */
package com.music.veena.veenamusic;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentPaymentStatus extends Fragment {

    public static final String Var_Paystatus = "param1";
    private String paystatus;
    private String mParam2;

    public FragmentPaymentStatus() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments paystatus stays null and the text view shows empty text.
            paystatus = getArguments().getString(Var_Paystatus);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewroot = inflater.inflate(R.layout.fragment_payment_status, container, false);
        TextView txtpay=(TextView)viewroot.findViewById(R.id.txtpaystatus);

        txtpay.setText(paystatus);



        return viewroot;
     }



}
