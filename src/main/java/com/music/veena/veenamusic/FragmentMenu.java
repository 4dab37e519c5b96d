/*
 * Builds a side-menu fragment that lists fixed navigation entries and lets the user sign in, sign
 * up and sign out against a SOAP web service. When the view is created, it reads the locally
 * stored user row. If a name is present, it swaps the sign-in buttons for the signed-in name.
 * Sign-in and sign-up each open a dialog, check the input, then run an AsyncTask: its background
 * step calls the service and fills shared fields, and its main-thread step reads successFlag and
 * updates the UI, the "Login" SharedPreferences and the userlocal table. Sign-up also generates a
 * six-digit code, sends it by SMS through an HTTP GET, and opens a verification dialog that stores
 * the new user only when the entered code matches.
 */
package com.music.veena.veenamusic;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Dialog views and request or response values are kept as instance fields so that the click
 * handlers, each task's background step and its main-thread step can share them. A task must
 * therefore be started only after the dialog fields it reads have been assigned.
 */
public class FragmentMenu extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;
	Toolbar toolbar;
	private FrameLayout mFrame;
	private CharSequence mTitle;
	Button BtnSignin, BtnSignup, BtnSignout;
	LinearLayout laySignout, laySignin;
	private String[] mPlanetTitles;
	private ListView mDrawerList;
	Dialog dialog, dialogSignup, dialogVerification;
	String emailid, clientname, pass, mobileno, verificationcode;
	TextView txtSignin, txtSignup, txtUsername;
	EditText EdtUsernameSignin, EdtPasswordSignin;
	EditText EdtEmailSignup, EdtPasswordSignup, EdtMobileSignup, EdtNameSignup;
	Button btnSignin, btnCancelSignin, btnSignup, btnCancelSignup;
	ListView listView;
	private ProgressBar progressBarSignin, progressBarSignup;
	MyDBHandler dbHandler;
	/**
	 * The index of a clicked row in this array is passed, together with the row's text, to the
	 * host activity. Reordering or inserting items changes which index each entry sends.
	 */
	String[] menu = { "Home", "Geners / Moods", "Occassions", "Wedding",
			"Hindi Devotional", "Video Gallery",
			"Favourite Songs", "My Downloads", "My Playlist", "About Us",
			"Contact Us", "Subscription" };
	/**
	 * -5 is the sentinel for "no reply parsed". Each task resets it in onPreExecute, and only a
	 * successful parse of the service's successFlag overwrites it, so onPostExecute can tell a
	 * failed call from a real 0 or other code.
	 */
	int successFlag = -5;
	/**
	 * The veena* fields and name are filled from the service reply in a background step and read
	 * back on the main thread in onPostExecute. DefaultName and DefaultMobile hold the stored user
	 * read during view creation.
	 */
	public String veenaID = "", veenaName = "", veenaMobile = "",
			veenaEmail = "", name = "", DefaultName = "", DefaultMobile = "";
	/**
	 * The namespace and endpoint are shared by both SOAP calls. Each task builds its action string
	 * from this same namespace plus its operation name.
	 */
	private static final String WSDL_TARGET_NAMESPACE = "http://app.songportal.example/";
	private static final String SOAP_ADDRESS = "https://app.songportal.example/Service.asmx";
	/**
	 * These are sent as the apiuser and apipass properties on every sign-in and sign-up request.
	 */
	private static final String username = "YOUR_API_USER";
	private static final String password = "YOUR_API_PASSWORD";

	public FragmentMenu() {
		// Required empty public constructor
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_menu, container,
				false);
		mDrawerList = (ListView) rootView.findViewById(R.id.left_drawer);
		BtnSignin = (Button) rootView.findViewById(R.id.BtnSignin);
		BtnSignup = (Button) rootView.findViewById(R.id.BtnSignup);
		BtnSignout = (Button) rootView.findViewById(R.id.BtnSignout);
		txtUsername=(TextView) rootView.findViewById(R.id.txtUsername);
		laySignin = (LinearLayout) rootView.findViewById(R.id.layBtnSignin);
		laySignout = (LinearLayout) rootView.findViewById(R.id.layBtnSignout);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, menu);

		mDrawerList.setAdapter(adapter);

		// Restores a stored session by visiting every userlocal row. A row blanked by sign-out has
		// name '' and so leaves the sign-in buttons showing.
		MyDBHandler dbHandler1 = new MyDBHandler(getActivity());
		try {

			Cursor cur1 = dbHandler1.GetUserLocal();
			int curCount = cur1.getCount();
			if (curCount > 0 && cur1 != null) {
				cur1.moveToFirst();
				do {
					DefaultName = cur1.getString(0);
					DefaultMobile = cur1.getString(1);
					Log.e("in cur Menu: ", DefaultName + " " + DefaultMobile);

					// A name of at least three characters counts as signed in. With several
					// qualifying rows, the last row's name and mobile end up in the preferences
					// and the header.
					if (DefaultName.length() > 2) {
						SharedPreferences sp = getActivity()
								.getSharedPreferences("Login",
										Context.MODE_PRIVATE);
						Editor Ed = sp.edit();
						Ed.putString("name", DefaultName);
						Ed.putString("mobile", DefaultMobile);
						Ed.commit();
						Log.e("LogInDetails", DefaultName + "," + DefaultMobile);
						laySignout.setVisibility(View.VISIBLE);
						txtUsername.setText(DefaultName);
						laySignin.setVisibility(View.GONE);
					}
				} while (cur1.moveToNext());
			}
			cur1.close();
			dbHandler1.close();
		} catch (Exception e1) {
			// Any failure while reading the table is only logged, so both layouts keep the
			// visibility they were inflated with.
			Log.e("Exception", e1.toString());
		}
		BtnSignout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Signing out blanks the fields in every userlocal row instead of deleting rows.
				// The insert-if-empty step used on sign-in then finds a row and just updates it.
				// The preferences are blanked the same way.
				laySignout.setVisibility(View.GONE);
				laySignin.setVisibility(View.VISIBLE);
				SharedPreferences sp = getActivity().getSharedPreferences(
						"Login", Context.MODE_PRIVATE);
				Editor Ed = sp.edit();
				Ed.putString("name", "");
				Ed.putString("mobile", "");
				Ed.commit();
				MyDBHandler mydb1 = new MyDBHandler(getActivity());
				SQLiteDatabase db = mydb1.getWritableDatabase();
				String query = "update userlocal set name='',mobileno='',emailid='',veenaid=''";
				db.execSQL(query);
				db.close();
				mydb1.close();
			}
		});
		BtnSignin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("BtnSignin", "in BtnSignin");
				// A new dialog is built on each tap and stored in the dialog field. SignIn's
				// onPostExecute updates that dialog's text view and dismisses it on success.
				dialog = new Dialog(getActivity());
				dialog.setContentView(R.layout.signin);
				dialog.setTitle("Sign In");

				WindowManager wm = (WindowManager) getActivity()
						.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				// The dialog width is the display width less 20 pixels; for example, a
				// 1080-pixel-wide display gives a 1060-pixel dialog.
				int width = size.x - 20;
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(dialog.getWindow().getAttributes());
				lp.width = width;
				dialog.getWindow().setAttributes(lp);

				txtSignin = (TextView) dialog.findViewById(R.id.text);
				progressBarSignin = (ProgressBar) dialog
						.findViewById(R.id.progressBarSignin);

				btnSignin = (Button) dialog.findViewById(R.id.BtnSignin);
				btnCancelSignin = (Button) dialog
						.findViewById(R.id.BtnCancelSignin);
				EdtUsernameSignin = (EditText) dialog
						.findViewById(R.id.edtUsername);
				EdtPasswordSignin = (EditText) dialog
						.findViewById(R.id.edtPassword);
				btnCancelSignin.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				btnSignin.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.e("dialogButton",
								"in dialogButton: "
										+ EdtUsernameSignin.getText());
						try {
							// emailid keeps the raw typed text even when it turns out to be a
							// phone number, because SignIn sends emailid as the username and picks
							// its flag by testing that same text.
							emailid = EdtUsernameSignin.getText().toString();
							pass = EdtPasswordSignin.getText().toString();

							if (isValidPhoneNumber(EdtUsernameSignin.getText()
									.toString().trim())) {
								mobileno = EdtUsernameSignin.getText()
										.toString().trim();
								SignIn task = new SignIn();
								task.execute();
							} else if (isValidEmail(EdtUsernameSignin.getText()
									.toString().trim())) {
								emailid = EdtUsernameSignin.getText()
										.toString().trim();
								SignIn task = new SignIn();
								task.execute();
							} else {
								Toast.makeText(
										getActivity(),
										"Please enter valid Email/Mobile",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e1) {
							Toast.makeText(
									getActivity(),
									"Servier Error SignIn: " + e1.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				dialog.show();
			}
		});
		BtnSignup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("BtnSignup", "in BtnSignup");
				// Built the same way as the sign-in dialog. The views found below are read by
				// SignUp on the main thread, and the values taken from them are read in its
				// background step.
				dialogSignup = new Dialog(getActivity());
				dialogSignup.setContentView(R.layout.signup);
				dialogSignup.setTitle("Sign Up");

				WindowManager wm = (WindowManager) getActivity()
						.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				int width = size.x - 20;
				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				lp.copyFrom(dialogSignup.getWindow().getAttributes());
				lp.width = width;
				dialogSignup.getWindow().setAttributes(lp);

				txtSignup = (TextView) dialogSignup.findViewById(R.id.textS);
				btnSignup = (Button) dialogSignup.findViewById(R.id.BtnSignup);
				btnCancelSignup = (Button) dialogSignup
						.findViewById(R.id.BtnCancelSignup);
				progressBarSignup = (ProgressBar) dialogSignup
						.findViewById(R.id.progressBarSignup);
				EdtEmailSignup = (EditText) dialogSignup
						.findViewById(R.id.edtEmailS);
				EdtPasswordSignup = (EditText) dialogSignup
						.findViewById(R.id.edtPasswordS);
				EdtMobileSignup = (EditText) dialogSignup
						.findViewById(R.id.edtMobileS);
				EdtNameSignup = (EditText) dialogSignup
						.findViewById(R.id.edtNameS);
				btnCancelSignup
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								dialogSignup.dismiss();
							}
						});
				btnSignup.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Log.e("dialogButton", "in dialogButton: "
								+ EdtEmailSignup.getText());
						try {
							clientname = EdtNameSignup.getText().toString();
							pass = EdtPasswordSignup.getText().toString();
							mobileno = EdtMobileSignup.getText().toString()
									.trim();
							emailid = EdtEmailSignup.getText().toString()
									.trim();
							// Only the mobile number is validated before sending. The name and
							// password go to the service exactly as typed, and the email is
							// trimmed but not checked.
							if (isValidPhoneNumber(EdtMobileSignup.getText()
									.toString().trim())) {
								mobileno = EdtMobileSignup.getText().toString()
										.trim();
								SignUp task = new SignUp();
								task.execute();
							} else {
								Toast.makeText(getActivity(),
										"Please enter valid mobile number",
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e1) {
							Toast.makeText(
									getActivity(),
									"Servier Error SignUp: " + e1.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
				dialogSignup.show();
			}
		});
		// ListView Item Click Listener
		mDrawerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// ListView Clicked item value
				String itemValue = (String) mDrawerList
						.getItemAtPosition(position);
				((NavigationDrawer) getActivity()).selectItem(position, itemValue,
						null);

				mDrawerList.setItemChecked(position, true);
			}

		});
		return rootView;
	}

	/**
	 * Performs a blocking HTTP GET and returns the response body as one string, so it must run off
	 * the main thread, as both callers do from doInBackground. On any exception it logs and
	 * returns "". It returns "Did not work!" when the entity has no content stream.
	 */
	public static String GET(String url) {
		InputStream inputStream = null;
		String result = "";
		try {

			// create HttpClient
			HttpClient httpclient = new DefaultHttpClient();

			// make GET request to the given URL
			HttpResponse httpResponse = httpclient.execute(new HttpGet(url));

			// receive response as inputStream
			inputStream = httpResponse.getEntity().getContent();

			// convert inputstream to string
			if (inputStream != null)
				result = convertInputStreamToString(inputStream);
			else
				result = "Did not work!";

		} catch (Exception e) {
			Log.d("InputStream", e.getLocalizedMessage());
		}

		return result;
	}

	/**
	 * Reads every line and joins them with no separator, so a two-line reply "a" and "b" becomes
	 * "ab". The stream is closed only after a complete read.
	 */
	private static String convertInputStreamToString(InputStream inputStream)
			throws IOException {
		BufferedReader bufferedReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while ((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;

	}

	/**
	 * Accepts exactly ten ASCII digits, since matches must cover the whole string: "9876543210"
	 * passes, while "+919876543210" and "98765 43210" fail.
	 */
	private static boolean isValidPhoneNumber(String mobile) {
		String regEx = "^[0-9]{10}$";
		return mobile.matches(regEx);
	}

	private static boolean isValidEmail(String email) {
		String regEx = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
		return email.matches(regEx);
	}

	private void validateForm() {
		if (name.length() == 0) {
			Toast.makeText(getActivity(), "Please enter your details",
					Toast.LENGTH_SHORT).show();
		} else {
			String number = "1233";
			if (isValidPhoneNumber(number)) {
				Toast.makeText(getActivity(), "valid mobile number",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity(), "Please enter valid mobile number",
						Toast.LENGTH_SHORT).show();
			}
			String emailTest = "1233";
			if (isValidEmail(emailTest)) {
				Toast.makeText(getActivity(), "valid email", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(getActivity(), "Please enter valid email",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Runs the sign-in call. onPreExecute resets successFlag and doInBackground fills it, along
	 * with the user fields, from the reply. onPostExecute then branches on the flag: -5 shows an
	 * authorization failure, 0 shows a no-such-user message, and any other value signs the user
	 * in.
	 */
	private class SignIn extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// The reset happens before every run, so a code left over from an earlier call cannot
			// be read as this call's result.
			successFlag = -5;
			progressBarSignin.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBarSignin.setVisibility(View.GONE);
			if (successFlag == -5) {
				Log.e("Authorization Failed", "Authorization Failed "
						+ successFlag);
				txtSignin.setText("Authorization Failed");
			} else {
				// On 0 the dialog stays open showing the message, so the user can correct the
				// input and tap sign-in again.
				if (successFlag == 0) {
					Log.e("No such user exist.", "Username password doesn't match "
							+ successFlag + ", veenaname:" + name);
					txtSignin.setText("No such user exist." + successFlag
							+ ", veenaname:" + name);
				} else {
					Log.e("Else", "Login " + successFlag + ", veenaname:"
							+ name);
					dialog.dismiss();
					laySignout.setVisibility(View.VISIBLE);
					txtUsername.setText(name);
					laySignin.setVisibility(View.GONE);
					SharedPreferences sp = getActivity().getSharedPreferences(
							"Login", Context.MODE_PRIVATE);
					Editor Ed = sp.edit();
					Ed.putString("name", name);
					Ed.putString("mobile", veenaMobile);
					Ed.commit();

					// Keeps userlocal at one row: a blank row is inserted only when the table is
					// empty, then the update writes the user into every row. onCreateView reads
					// this row the next time the view is created.
					MyDBHandler mydb1 = new MyDBHandler(getActivity());
					SQLiteDatabase db = mydb1.getWritableDatabase();
					db.execSQL("insert into userlocal (name) select '' where not exists (select * from userlocal)");
					String query = "update userlocal set name=?,mobileno=?,emailid=?,veenaid=?";
					db.execSQL(query, new Object[] { name, veenaMobile,
							veenaEmail, veenaID });
					db.close();
					mydb1.close();
				}
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				final String SOAP_ACTION = "http://app.songportal.example/Signin";
				final String OPERATION_NAME = "Signin";
				SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
						OPERATION_NAME);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.type = PropertyInfo.STRING_CLASS;

				propertyInfo.name = "apiuser";
				propertyInfo.name = "apipass";
				propertyInfo.name = "flag";
				propertyInfo.name = "username";
				propertyInfo.name = "password";
				String flag;
				// The service receives "3" for a ten-digit identifier and "1" for anything else,
				// matching the phone and email branches in the click handler that starts this
				// task.
				if (isValidPhoneNumber(emailid)) {
					flag = "3";
				} else {
					flag = "1";
				}
				request.addProperty("apiuser", username);
				request.addProperty("apipass", password);
				request.addProperty("flag", flag);
				request.addProperty("username", emailid);
				request.addProperty("password", pass);
				Log.e("No such.", "Username  " + emailid);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// The dotNet flag makes ksoap2 lay out the request in the form that .NET web
				// services expect, as this .asmx endpoint does.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					// debug makes the transport keep the raw request and reply text, which is what
					// fills responseDump.
					httpTransport.debug = true;
					httpTransport.call(SOAP_ACTION, envelope);

					String responseDump = httpTransport.responseDump;
					SoapObject response = (SoapObject) envelope.getResponse();

					System.out.println(response.toString());
					/* get all properties/children */
					for (int i = 0; i < response.getPropertyCount(); i++) {
						Object property = response.getProperty(i);
						if (property instanceof SoapObject) {
							SoapObject signinObj = (SoapObject) property;
							successFlag = Integer.parseInt(signinObj.getProperty("successFlag").toString());
							veenaID = signinObj.getProperty("veenaid").toString();
							name = signinObj.getProperty("name").toString();
							veenaEmail = signinObj.getProperty("email")
									.toString();
							veenaMobile = signinObj.getProperty("mobile")
									.toString();

						}
					}

				} catch (Exception e) {
					Log.e("Http1", e.toString());
				}
			} catch (Exception e) {
				Log.e("Http2", e.toString());
			}
			return null;
		}

	}

	/**
	 * Runs the sign-up call, where successFlag 0 means the account was created. A verification
	 * code is then sent by SMS and checked in a dialog. Any value other than 0 or -5 is shown as
	 * an existing user.
	 */
	private class SignUp extends AsyncTask<Void, Void, Void> {
		/**
		 * Holds the SMS request's reply body. Only the exact text "SMS Sent Successfully" opens
		 * the verification dialog.
		 */
		String SMSresponce = "";

		public SignUp() {
		}

		@Override
		protected void onPreExecute() {
			successFlag = -5;
			progressBarSignup.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(Void result) {
			progressBarSignup.setVisibility(View.GONE);
			if (successFlag == -5) {
				Log.e("Authorization Failed", "Authorization Failed "
						+ successFlag);
				txtSignup.setText("Authorization Failed");
			} else {
				if (successFlag == 0) {
					// The signed-in layout is shown before verification, but the local row and
					// preferences are written only when the code matches in btnOk below.
					dialogSignup.dismiss();
					laySignout.setVisibility(View.VISIBLE);
					txtUsername.setText(clientname);
					laySignin.setVisibility(View.GONE);
					try {
						Log.e("SMSresponce", SMSresponce);
						if (SMSresponce.equals("SMS Sent Successfully")) {
							dialogVerification = new Dialog(getActivity());
							dialogVerification
									.setContentView(R.layout.verification);
							dialogVerification.setTitle("Verification");
							WindowManager wm = (WindowManager) getActivity()
									.getSystemService(
											Context.WINDOW_SERVICE);
							Display display = wm.getDefaultDisplay();
							Point size = new Point();
							display.getSize(size);
							int width = size.x - 20;
							WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
							lp.copyFrom(dialogVerification.getWindow()
									.getAttributes());
							lp.width = width;
							dialogVerification.getWindow().setAttributes(lp);
							dialogVerification.show();
							final TextView txtVerification = (TextView) dialogVerification
									.findViewById(R.id.textV);
							Button btnOk = (Button) dialogVerification
									.findViewById(R.id.BtnOk);
							Button btnResendVer = (Button) dialogVerification
									.findViewById(R.id.BtnResendVer);
							final EditText EdtVerification = (EditText) dialogVerification
									.findViewById(R.id.edtVercode);
							btnResendVer
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// Resending reuses the code made in doInBackground
											// rather than generating a new one. The reply is
											// ignored and nothing on screen changes.
											new AsyncTask<Void, Void, Void>() {
												@Override
												protected Void doInBackground(Void... params) {
													GET("https://shreesms.co.in/pushsms.php?username=YOUR_SMS_USER&password=YOUR_SMS_PASSWORD&type=1&dlr=1&mobile=91"
															+ mobileno
															+ "&sender=YOUR_SENDER_ID&message=Your%20Verification%20code:"
															+ verificationcode);
													return null;
												}
											}.execute();
										}
									});
							btnOk.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									Log.e("dialogBtnOk", "in dialogBtnOk");
									String txtValue = EdtVerification.getText()
											.toString();
									// The comparison is an exact string match, so a correct code
									// such as 482913 typed with a trailing space is rejected.
									if (verificationcode.equals(txtValue)) {
										dialogVerification.dismiss();
										Toast.makeText(getActivity(),
												"Verification Completed", Toast.LENGTH_LONG).show();

										MyDBHandler mydb1 = new MyDBHandler(
												getActivity());
										SQLiteDatabase db = mydb1
												.getWritableDatabase();
										// Uses the same one-row upsert as SignIn, but stores the
										// values typed into the sign-up form together with the
										// veenaID returned by the service.
										db.execSQL("insert into userlocal (name) select '' where not exists (select * from userlocal)");
										String query = "update userlocal set name=?,mobileno=?,emailid=?,veenaid=?";
										db.execSQL(query, new Object[] {
												clientname, mobileno, emailid,
												veenaID });
										db.close();
										mydb1.close();

										SharedPreferences sp = getActivity()
												.getSharedPreferences("Login",
														Context.MODE_PRIVATE);
										Editor Ed = sp.edit();
										Ed.putString("name", clientname);
										Ed.putString("mobile", mobileno);
										Ed.commit();
										Log.e("dialogBtnOk1", "in dialogBtnOk");
									} else {
										Toast.makeText(getActivity(),
												"Invalid Verification Code.", Toast.LENGTH_LONG).show();
										txtVerification
												.setText("Invalid Verification Code.");
										Log.e("dialogBtnOk2", "in dialogBtnOk");
									}
								}
							});
						} else {
							Toast.makeText(getActivity(),
									"SMS Failed: " + SMSresponce, Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						Log.e("catch", e.toString());
					}
				} else {

					txtSignup.setText("User Already Exist.");
				}
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				final String SOAP_ACTION = "http://app.songportal.example/Signup";
				final String OPERATION_NAME = "Signup";
				SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
						OPERATION_NAME);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.type = PropertyInfo.STRING_CLASS;

				propertyInfo.name = "apiuser";
				propertyInfo.name = "apipass";
				propertyInfo.name = "flag";
				propertyInfo.name = "emailid";
				propertyInfo.name = "password";
				propertyInfo.name = "name";
				propertyInfo.name = "mobileno";
				request.addProperty("apiuser", username);
				request.addProperty("apipass", password);
				request.addProperty("flag", "0");
				request.addProperty("emailid", emailid);
				request.addProperty("password", pass);
				request.addProperty("name", clientname);
				request.addProperty("mobileno", mobileno);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE httpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					httpTransport.debug = true;
					httpTransport.call(SOAP_ACTION, envelope);

					String responseDump = httpTransport.responseDump;
					SoapObject response = (SoapObject) envelope.getResponse();

					System.out.println(response.toString());
					/* get all properties/children */
					for (int i = 0; i < response.getPropertyCount(); i++) {
						Object property = response.getProperty(i);
						if (property instanceof SoapObject) {
							SoapObject signupObj = (SoapObject) property;
							// Only successFlag and veenaid are read from the sign-up reply. The
							// name, email and mobile stored later come from the form fields.
							successFlag = Integer.parseInt(signupObj
									.getProperty("successFlag").toString());
							veenaID = signupObj.getProperty("veenaid")
									.toString();

						}
					}
					// makes the verification code and sends it by SMS
					if (successFlag == 0) {
						SecureRandom random = new SecureRandom();
						// nextInt(888888) yields 0 to 888887, so the code ranges from 111111 to
						// 999998 and always has six digits; for example, 370000 becomes 481111.
						int otp = random.nextInt(888888) + 111111;
						verificationcode = String.valueOf(otp);
						// The mobile number is prefixed with 91 and the code is appended to the
						// message text. A failed request leaves SMSresponce as "", and
						// onPostExecute then shows an SMS failure toast.
						SMSresponce = GET("https://shreesms.co.in/pushsms.php?username=YOUR_SMS_USER&password=YOUR_SMS_PASSWORD&type=1&dlr=1&mobile=91"
								+ mobileno
								+ "&sender=YOUR_SENDER_ID&message=Your%20Verification%20code:"
								+ verificationcode);
					}

				} catch (Exception e) {
					Log.e("Http1", e.toString());
				}
			} catch (Exception e) {
				Log.e("Http2", e.toString());
			}
			return null;
		}

	}
}
