/*
 * Hosts the app's main screen: a side menu, a sliding player drawer and a content area that
 * selectItem and the toolbar search swap between fragments. It also writes the local SQLite play
 * queue and starred list for other screens, and handles purchases. ccavenueBuynow opens the
 * payment WebViewActivity with the order in extras. When the activity is created or resumed with a
 * "transStatus" extra, it copies the result into shared fields and starts BuyNow or
 * SubscriptionNow, which confirm with the SOAP service. On a matching reply the song is flagged
 * downloadable, a download may start and an order SMS is sent through GET.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;
import com.music.veena.veenamusic.Utility.ServiceUtility;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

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
 * The activity holds request fields (mobileno, amount, songid, orderid, subscription) that the
 * payment-result code fills before starting a task, and reply fields that the task fills for its
 * onPostExecute to compare.
 */
public class NavigationDrawer extends Activity   {

	/**
	 * Both tasks post their SOAP calls to this endpoint; the namespace below qualifies each
	 * request object and, for BuyNow, is also the prefix of its SOAP action.
	 */
	private static final String SOAP_ADDRESS = "http://app.tunehub.example/Service.asmx";
	private static final String WSDL_TARGET_NAMESPACE = "http://app.tunehub.example/";
	/**
	 * Both titles start as the activity title; the drawer callbacks show mDrawerTitle while the
	 * menu is open and mTitle once it closes, and setTitle replaces mTitle.
	 */
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	private FrameLayout mFrame;
	ArrayList<GetPlaylistLocal> mListSongs;
	/**
	 * The order of these labels matches the positions selectItem handles, from 0 for Home to 11
	 * for Subscription.
	 */
	String[] menu = {"Home","Geners / Moods", "Occassions", "Wedding", "Hindi Devotional", "Video Gallery", "Favourite Songs", "My Downloads" , "My Playlist", "About Us", "Contact Us", "Subscription" };
	Toolbar toolbar;
    TextView toolbartitle;
    EditText txtSearch;
    ImageView BtnSearch,BtnClose,BtnShare;
	/**
	 * Set by listAllSongs to the cursor position of a row whose lastplay column is 1; it is
	 * static, so it survives activity recreation.
	 */
	private static int lastPlayPosition=-1;
	private  MusicService serviceMusic;
	private Intent playIntent;
	private ArrayList<GetPlaylistLocal> mSongList;
	private ShareActionProvider mShareActionProvider;
	private Context context;
	/**
	 * Request values copied from a returned payment intent, read later by the background tasks
	 * when they build the SOAP request and compare the reply.
	 */
	String paystatus,mobileno,orderid,songid,songtitle,audiofile,subscription;
	/**
	 * Reply values parsed from the SOAP response; onPostExecute compares them field by field with
	 * the request values above.
	 */
	String paystatus1,mobileno1,orderid1,songid1,subscription1,amount1;
	/**
	 * Parsed from the reply's "sucessflag" property; it stays at its previous value if no reply
	 * object is parsed, and onPostExecute acts only when it is above 0.
	 */
	int successFlag;
	String amount;
	private AdView mAdView;
    //google analytics
    private Tracker mTracker;
	private Button clickMe;
	private Button handle;
	private TextView text1;
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navigation_drawer);
		// startService is called on every creation; an already running service receives another
		// start command rather than a second instance.
		startService(new Intent(this, VeenaService.class));

		mTitle = mDrawerTitle = getTitle();

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
		toolbartitle=(TextView)findViewById(R.id.titletool);
		txtSearch=(EditText)findViewById(R.id.txtSearch);
		BtnSearch=(ImageView)findViewById(R.id.BtnSearch);
		BtnClose=(ImageView)findViewById(R.id.BtnClose);
		BtnShare=(ImageView)findViewById(R.id.BtnShare);
		
		mFrame = (FrameLayout) findViewById(R.id.menu_frame);
		// The shadow is drawn on the start edge, the side the menu drawer slides in from.
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				Gravity.START);
	
		Intent mainIntent = getIntent();

        // The extra is removed from the activity's own intent object, so the onResume that follows
        // onCreate finds no "transStatus" and does not start a second confirmation task for the
        // same payment.
        if(mainIntent.hasExtra("transStatus")) {
            paystatus = mainIntent.getStringExtra("transStatus");
            mainIntent.removeExtra("transStatus");
            if(paystatus.equals("Transaction Successful!")) {
                if(mainIntent.hasExtra("amount")){
                    amount = mainIntent.getStringExtra("amount");
                    // amount must be a whole-number string, because the parse runs before either
                    // branch is chosen; "5" selects a single-song purchase, and any larger value,
                    // such as "99", selects a subscription.
                    int amount2 = Integer.parseInt(amount);
                    if(amount.equals("5")) {
                        if(mainIntent.hasExtra("mobileno")) {
                            if(mainIntent.hasExtra("songid")) {
                                if(mainIntent.hasExtra("orderid")) {
                                    // The toast and the task run only when the mobile number, song
                                    // id and order id extras are all present; songtitle and
                                    // audiofile are read without a check and may be null.
                                    Toast.makeText(this, paystatus, Toast.LENGTH_LONG).show();
                                    mobileno = mainIntent.getStringExtra("mobileno");
                                    orderid = mainIntent.getStringExtra("orderid");
                                    songid = mainIntent.getStringExtra("songid");
                                    songtitle = mainIntent.getStringExtra("songtitle");
                                    audiofile = mainIntent.getStringExtra("audiofile");
                                    // BuyNow reads the fields set just above from its background
                                    // thread, so they must be assigned before execute is called.
                                    BuyNow task = new BuyNow();
                                    task.execute();
                                }
                            }
                        }
                    }
                    else if (amount2 > 5) {
                        // Subscription branch: it needs the mobileno, subscription and orderid
                        // extras; the amount, such as "99", travels in the amount field for
                        // SubscriptionNow to send and then compare with the reply.
                        if(mainIntent.hasExtra("mobileno")) {
                            if(mainIntent.hasExtra("subscription")) {
                                if(mainIntent.hasExtra("orderid")) {
                                    Toast.makeText(this, paystatus, Toast.LENGTH_LONG).show();
                                    mobileno = mainIntent.getStringExtra("mobileno");
                                    orderid = mainIntent.getStringExtra("orderid");
                                    subscription = mainIntent.getStringExtra("subscription");
                                    SubscriptionNow task = new SubscriptionNow();
                                    task.execute();
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Any status other than the exact success text is only shown to the user; nothing
                // is confirmed with the service.
                Toast.makeText(this, paystatus, Toast.LENGTH_LONG).show();
            }
        }



        // The toolbar share button sends a plain-text store link through the system chooser, so
        // the user picks the target app each time.
        BtnShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Tune Hub");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.music.veena.veenamusic");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
		txtSearch.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
				String searchText=s.toString();
				// Search starts once the trimmed text has at least 3 characters, but the untrimmed
				// text is passed on. Each further keystroke replaces the content again and adds a
				// back-stack entry, so typing "raga" pushes one screen for "rag" and another for
				// "raga".
				if (searchText.trim().length()>2) {
					Fragment fragment = new FragmentListDetails();
					Bundle args = new Bundle();
					args.putString(FragmentListDetails.Var_ID, "search");
					args.putString(FragmentListDetails.Var_Name, searchText);
					args.putString(FragmentListDetails.Var_Img, "search");
					args.putString(FragmentListDetails.Var_Flag, "Search");

					fragment.setArguments(args);

					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction()
					.replace(R.id.content_frame, fragment).addToBackStack(null).commit();

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		// Switches the toolbar into search mode by hiding the title and search icon and showing
		// the text box and close icon.
		BtnSearch.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				toolbartitle.setVisibility(View.GONE);
				BtnSearch.setVisibility(View.GONE);
				BtnClose.setVisibility(View.VISIBLE);
				txtSearch.setVisibility(View.VISIBLE);
				// The box must have focus before showSoftInput, or the keyboard has no view to
				// attach to; SHOW_IMPLICIT asks for it without forcing it.
				txtSearch.requestFocus();
			
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(txtSearch, InputMethodManager.SHOW_IMPLICIT);
			}
		});
		
		// Restores the title view; the typed text and any search results already shown are left as
		// they are.
		BtnClose.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				toolbartitle.setVisibility(View.VISIBLE);
				BtnSearch.setVisibility(View.VISIBLE);
				BtnClose.setVisibility(View.GONE);
				txtSearch.setVisibility(View.GONE);
				
			}
		});
        
		
		// set up the drawer menu and the player drawer
		Fragment fragmentMenu = new FragmentMenu();
		// The menu and player fragments are replaced on every creation, including recreation, so
		// each always has a fresh instance in its frame for later findFragmentById lookups.
		FragmentManager fragmentMenuManager = getFragmentManager();
		fragmentMenuManager.beginTransaction()
				.replace(R.id.menu_frame, fragmentMenu).commit();

		
		Fragment fragmentPlayDrawer = new FragmentPlayDrawer();
		FragmentManager fragmentPlayManager = getFragmentManager();
		fragmentPlayManager.beginTransaction()
				.replace(R.id.drawer_frame, fragmentPlayDrawer).commit();
		
		// The home screen goes onto the back stack; onBackPressed checks for it by class name to
		// decide on the double-press exit.
		Fragment fragmentHome = new FragmentHomeScreen();
		FragmentManager fragmentManager = getFragmentManager();
		// a restored activity keeps the screen it showed
		if (savedInstanceState == null)
		fragmentManager.beginTransaction()
				.replace(R.id.content_frame, fragmentHome).addToBackStack(null).commit();

		// The toggle links the menu drawer to the toolbar's navigation icon; invalidateOptionsMenu
		// in each callback leads to onPrepareOptionsMenu, which shows or hides the share item.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,toolbar,
				R.string.drawer_open, R.string.drawer_close) {

			// Called when a drawer has settled in a completely closed state
			public void onDrawerClosed(View view) {
				toolbartitle.setText(mTitle);
				invalidateOptionsMenu();
			}

			// Called when a drawer has settled in a completely open state
			public void onDrawerOpened(View drawerView) {
				toolbartitle.setText(mDrawerTitle);
				invalidateOptionsMenu();
			}
		};

		// Set the drawer toggle as the DrawerListener
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		
		// Only the text view changes here, not mTitle, so closing the drawer shows mTitle until
		// onResume sets both to the same text.
		toolbartitle.setText("Tune Hub");
		
		// Sets the toolbar icon to match the drawer's current state; onPostCreate repeats this
		// after any saved state has been restored.
		mDrawerToggle.syncState();
	}

    @Override
    public void onStart() {
        super.onStart();
    }

	/**
	 * Performs a blocking HTTP GET and returns the body with line breaks removed. It returns "Did
	 * not work!" when the response has no content stream, and "" when any exception is thrown,
	 * after logging it.
	 */
	public static String GET(String url){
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
			if(inputStream != null)
				result = convertInputStreamToString(inputStream);
			else
				result = "Did not work!";

		} catch (Exception e) {
			// All failures end here, so a caller cannot tell a network error from an empty body;
			// both give "".
			Log.d("InputStream", e.getLocalizedMessage());
		}

		return result;
	}

	/**
	 * Reads the stream line by line and joins the lines with no separator, so a body of "a",
	 * newline, "b" becomes "ab"; the stream is closed only after the last line is read.
	 */
	private static String convertInputStreamToString(InputStream inputStream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		while((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;

	}
	
	/**
	 * Inflates the toolbar menu and attaches the default share intent to the share item's
	 * provider, so the item can share without a click handler.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_navigation_drawer, menu);

		// Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.action_share);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider) item.getActionProvider();

        mShareActionProvider.setShareIntent(getDefaultIntent());
        

		return super.onCreateOptionsMenu(menu);
	}


	/**
	 * Plain-text share with a fixed subject and the site address, used by the menu's share
	 * provider.
	 */
	private Intent getDefaultIntent() {
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Tune Hub");
	    intent.putExtra(Intent.EXTRA_TEXT,"http://app.tunehub.example");
	    return intent;
	}
	
	/* Called whenever we call invalidateOptionsMenu() */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// If the nav drawer is open, hide action items related to the content
		// view
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mFrame);
		// Called after each invalidateOptionsMenu from the drawer callbacks, so the share item is
		// hidden while the menu drawer is open and shown again once it closes.
		menu.findItem(R.id.action_share).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The drawer toggle gets the first chance at a selection, so a tap on the navigation icon
	 * opens or closes the drawer and is not treated as a menu item.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		// Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
          return true;
        }
		// Handle action buttons
		switch(item.getItemId()) {
		case R.id.action_websearch:

			// create intent to perform web search for the current title
			Intent webIntent = new Intent(Intent.ACTION_WEB_SEARCH);
            // Searches the web for the text currently in the toolbar title, which may be the
            // default app title.
            webIntent.putExtra(SearchManager.QUERY, toolbartitle.getText());
			// catch event that there's no activity to handle intent
			if (webIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(webIntent);
			} else {
				Toast.makeText(this, R.string.app_not_available, Toast.LENGTH_LONG).show();
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
    }

	@Override
	public void setTitle(CharSequence title) {
		mTitle = title;
		toolbartitle.setText(mTitle);
	}

	public void setdrawerClose() {
		// Closes the side menu drawer, whose content sits in mFrame.
		mDrawerLayout.closeDrawer(mFrame);
	}
	public void SelectPlaylist(String playListId, String playListName,
			String noOfSong, String Img) {
		
	}

	/**
	 * Builds song objects from the local-only playlist cursor, reading the columns in order (id,
	 * name, album id, album name, audio file, image, lastplay), and returns null if the cursor is
	 * null or reading fails.
	 */
	private ArrayList<GetPlaylistLocal> listAllSongs() {

		ArrayList<GetPlaylistLocal> songList = new ArrayList<GetPlaylistLocal>();
		Log.e("in arrary list", "in navigation array list");
		MyDBHandler dbHandler = new MyDBHandler(this);
		try {
			Cursor cur1 = dbHandler.GetPlaylistLocalOnly();
			if (cur1 != null) {
				cur1.moveToFirst();
				do {
					GetPlaylistLocal song = new GetPlaylistLocal();

					song.setSongid(cur1.getString(0));
					song.setSongname(cur1.getString(1));
					song.setAlbumid(cur1.getString(2));
					song.setAlbumname(cur1.getString(3));
					song.setAudiofile(cur1.getString(4));
					song.setImg1(cur1.getString(5));
					song.setLastplay(cur1.getInt(6));
					 // If more than one row has lastplay 1, the later row's position wins; for
					 // example, marks on rows 2 and 5 leave lastPlayPosition at 5.
					 if (cur1.getInt(6)==1)
				               {
				            	   lastPlayPosition=cur1.getPosition();
				               }

					Log.e("in arrary list data", cur1.getString(1));

					songList.add(song);

				} while (cur1.moveToNext());
	
				// The list is returned from inside the loop branch, so the close after the if runs
				// only on the path where the cursor was null.
				return songList;
			
			}
            
            cur1.close();
			

		} catch (Exception e1) {
			Log.e("Exp arrlist navigation:",e1.toString());
		}
		return null;
	}
	//add playlist
	public void AddPlaylistLocal(String songid,String songname,String albumid,String albumname,String audiofile,String img,String flag){

	    // Adds or replaces one song in the local play queue, keeping a single row per song id. It
	    // then tells the player drawer fragment to update its list, passing 1 as the last argument
	    // for "Play" and 0 otherwise.
	    try{
	    	MyDBHandler mydb = new MyDBHandler(this);
	    	
	    	// The existence check runs before any write, so it reflects the table as it was when
	    	// the method was entered.
	    	Cursor cur1 = mydb.GetPlaylistLocalCheck(songid);
	    	SQLiteDatabase db = mydb.getWritableDatabase();
	    	// a Play moves the last-played mark to this song; a Queue leaves it where it is
	    	int lastplay = "Play".equals(flag) ? 1 : (int) DatabaseUtils.longForQuery(db, "select count(*) from playlistdetailslocal where songid=? and lastplay=1", new String[]{songid});
	    	String query = "update playlistdetailslocal set lastplay=0 ";
            // For example, queueing a song that is already the last-played one counts 1, so all
            // marks are cleared and the song is written back with 1, keeping its mark; queueing
            // any other song counts 0 and nothing is cleared.
            if (lastplay == 1) db.execSQL(query);
            Log.e("in add play", "AddPlaylistLocal Navigation");
	    	// Delete-then-insert replaces an existing row with the new details and lastplay value
	    	// instead of adding a duplicate for the same song id.
	    	if (cur1.getCount()>0){
		    		query = "delete from playlistdetailslocal where songid=?";
                    db.execSQL(query, new Object[]{songid});
		        	GetPlaylistLocal getplaylistlocal = new GetPlaylistLocal(songid,songname,albumid,albumname,audiofile,img,lastplay);
		        	mydb.addPlaylistLocal(getplaylistlocal);
		    	
		    }else{
		    	
		    	GetPlaylistLocal getplaylistlocal = new GetPlaylistLocal(songid,songname,albumid,albumname,audiofile,img,lastplay);
	        	mydb.addPlaylistLocal(getplaylistlocal);
		    }
	    	if("Play".equals(flag))
	    	{
	    		// The player fragment is found in drawer_frame, where onCreate placed it; the
	    		// update needs that fragment to be attached.
	    		FragmentPlayDrawer frgPlayDrawer = (FragmentPlayDrawer)getFragmentManager().findFragmentById(R.id.drawer_frame);
	    		 frgPlayDrawer.updatesongslist(songid,songname,albumname,img,-1,1);
	    	}
	    	else
	    	{
	    		FragmentPlayDrawer frgPlayDrawer = (FragmentPlayDrawer)getFragmentManager().findFragmentById(R.id.drawer_frame);
	    		frgPlayDrawer.updatesongslist(songid,songname,albumname,img,-1,0);
	    	}
	    	db.close();
	    	mydb.close();
	    }
	    catch(Exception e){
	    	Log.e("AddPlaylistLocal",e.toString());

	    }
	}
	
	public void AddStarLocal(String songid,String songname,String albumid,String albumname,String audiofile,String img,String flag){

	    try{
	    	MyDBHandler mydb = new MyDBHandler(this);
	    	
	    	// Same upsert pattern as the play queue, on the starlocal table: a song already
	    	// present is deleted and re-added with 1 in the lastplay field, and a new song is
	    	// added with 0.
	    	Cursor cur1 = mydb.GetStarLocalCheck(songid);
	    	SQLiteDatabase db = mydb.getWritableDatabase();
	    	String query="";
	    	Log.e("in add play", "AddPlaylistLocal Navigation");
	    	if (cur1.getCount()>0){
		    		query = "delete from starlocal where songid=?";
                    db.execSQL(query, new Object[]{songid});
		        	GetPlaylistLocal getplaylistlocal = new GetPlaylistLocal(songid,songname,albumid,albumname,audiofile,img,1);
		        	mydb.addStarLocal(getplaylistlocal);
		    	
		    }else{
		    	
		    	GetPlaylistLocal getplaylistlocal = new GetPlaylistLocal(songid,songname,albumid,albumname,audiofile,img,0);
	        	mydb.addStarLocal(getplaylistlocal);
		    }
	    	db.close();
	    	mydb.close();
	    	// The toast appears after either branch succeeds; if any step throws, the catch only
	    	// logs and no toast is shown.
	    	Toast.makeText(this, "Added to your Star Songs List ", Toast.LENGTH_LONG).show();
	    	
	    }
	    catch(Exception e){
	    	Log.e("AddPlaylistLocal",e.toString());

	    }
	}
	//end add play list
	
	//notify in
	public void setNotify(){
		// Takes the music service's song list and wakes one thread waiting on it; notify needs the
		// list's monitor, which is why it is called inside the synchronized block.
		mListSongs=serviceMusic.mListSongs;
		synchronized (mListSongs) {
			mListSongs.notify();
		}		
	}

    public void ccavenueBuynow(String songid,String songtitle,String audiofile) {
        // A single-song purchase always costs "5", the amount the payment-result code checks to
        // choose BuyNow.
        String amount = "5";
        Log.e("SH ccavenueBuynow",songid+","+songtitle+","+audiofile);


        try {
            SharedPreferences sp1 = this.getSharedPreferences("Login", Context.MODE_PRIVATE);
            // An empty saved mobile number means no login has been stored, so the purchase stops
            // with a toast.
            String mobile = sp1.getString("mobile", "");
            Log.e("SH Mobile",mobile);
            if (mobile.equals("")) {
                Toast.makeText(this, "Please login to Buy songs.", Toast.LENGTH_LONG).show();
                Log.e("else ca", mobile);
            } else {
                try {
                    String accessCode = "YOUR_ACCESS_CODE";
                    String merchantId = "YOUR_MERCHANT_ID";
                    String currency = "INR";
                    String rsaKeyUrl = "http://app.tunehub.example/GetRSA.aspx";
                    String redirectUrl = "http://app.tunehub.example/ccavResponseHandler.aspx";
                    String cancelUrl = "http://app.tunehub.example/ccavResponseHandler.aspx";

                    Integer randomNum = ServiceUtility.randInt(0, 9999);
                    // The order id joins "Ord", a number from ServiceUtility.randInt(0, 9999) and
                    // the mobile number; for example, 42 and a mobile number M give "Ord42M".
                    String orderId = "Ord" + randomNum.toString() + mobile;

                    String vAccessCode = ServiceUtility.chkNull(accessCode).toString().trim();
                    String vMerchantId = ServiceUtility.chkNull(merchantId).toString().trim();
                    String vCurrency = ServiceUtility.chkNull(currency).toString().trim();
                    String vAmount = ServiceUtility.chkNull(amount).toString().trim();


                    // Every gateway parameter must be non-empty after chkNull and trimming;
                    // otherwise the purchase is only logged and no payment screen opens.
                    if (!vAccessCode.equals("") && !vMerchantId.equals("") && !vCurrency.equals("") && !vAmount.equals("")) {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("access_code", ServiceUtility.chkNull(accessCode).toString().trim());
                        intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId).toString().trim());
                        intent.putExtra("order_id", ServiceUtility.chkNull(orderId).toString().trim());
                        intent.putExtra("currency", ServiceUtility.chkNull(currency).toString().trim());
                        intent.putExtra("amount", ServiceUtility.chkNull(amount).toString().trim());
                        // mobileno, songid, songtitle and audiofile use the same key names that
                        // onCreate and onResume read from a returned intent.
                        intent.putExtra("mobileno", mobile.trim());
                        intent.putExtra("songid", songid.trim());
                        intent.putExtra("songtitle", songtitle.trim());
                        intent.putExtra("audiofile", audiofile.trim());


                        intent.putExtra("redirect_url", ServiceUtility.chkNull(redirectUrl).toString().trim());
                        intent.putExtra("cancel_url", ServiceUtility.chkNull(cancelUrl).toString().trim());
                        intent.putExtra("rsa_key_url", ServiceUtility.chkNull(rsaKeyUrl).toString().trim());
                        startActivity(intent);
                    } else {
                        Log.e("Buy now", "All parameters are mandatory.");
                    }
                } catch (Exception e2) {
                    Log.e("catch1", e2.toString());
                }
            }
        }
        catch (Exception e1) {
            Log.e("catch",e1.toString());
        }
    }

    //end notify

	@Override
	public void onBackPressed() {
		// Back press handling runs in order: close the player drawer if it is open, then the
		// double-press exit on the home screen, then the default back-stack pop.
		FragmentPlayDrawer frgPlayDrawer = (FragmentPlayDrawer)getFragmentManager().findFragmentById(R.id.drawer_frame);
		SlidingDrawer frgDrawer=frgPlayDrawer.drawer;
		// close the player drawer first if it is open
		if (frgDrawer.isOpened() == true) {
            frgDrawer.close();
		    
		} else if(getFragmentManager().findFragmentById(R.id.content_frame).toString().contains("FragmentHomeScreen")) {
			// A second press within the 2000 ms window opens the launcher home screen; this sends
			// the task to the background without finishing the activity.
			if (doubleBackToExit) {
	               Intent startMain = new Intent(Intent.ACTION_MAIN);

	               startMain.addCategory(Intent.CATEGORY_HOME);

	               startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	               startActivity(startMain);
	           }
			
			doubleBackToExit = true;
			Toast.makeText(this,
					"Please click BACK again to exit", Toast.LENGTH_SHORT)
					.show();
			// Clears the flag 2000 ms after each press, so presses 3 seconds apart both show the
			// toast and neither leaves the app.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					doubleBackToExit = false;
				}
			}, 2000);
		}  else {
			super.onBackPressed();
		}
	}

	/**
	 * True only during the 2-second window after a back press on the home screen.
	 */
	boolean doubleBackToExit = false;
	
	
	/**
	 * Closes the player drawer, then replaces the content area according to the menu position,
	 * adding each screen to the back stack. Position 5 starts the video list activity instead, and
	 * any unlisted position falls back to PlanetFragment. Exceptions are logged and leave the
	 * screen unchanged.
	 */
	public void selectItem(int position, String title, String subtitle) {
		// update the main content by replacing fragments
		try {
			FragmentPlayDrawer frgPlayDrawer = (FragmentPlayDrawer)getFragmentManager().findFragmentById(R.id.drawer_frame);
			frgPlayDrawer.closeDrawer();
			if(position==0){
				Fragment fragmentHome = new FragmentHomeScreen();
				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentHome).addToBackStack(null).commit();
			}else if(position==1){
				//Genres/Moods
				Fragment fragmentSubList = new FragmentSeeAll();
				Bundle args = new Bundle();
				args.putString(FragmentSeeAll.Var_Flag, "Zoner");
				fragmentSubList.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}else if(position==2){
				// Occasions
				Fragment fragmentSubList = new FragmentSeeAll();
				Bundle args = new Bundle();
				args.putString(FragmentSeeAll.Var_Flag, "Occasion");
				fragmentSubList.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}else if(position==3){
				// Wedding
				Fragment fragmentSubList = new FragmentSeeAll();
				Bundle args = new Bundle();
				args.putString(FragmentSeeAll.Var_Flag, "Wedding");
				fragmentSubList.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}else if(position==4){
				// Hindi Devotional
				Fragment fragmentSubList = new FragmentSeeAll();
				Bundle args = new Bundle();
				args.putString(FragmentSeeAll.Var_Flag, "HinDev");
				fragmentSubList.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}else if(position==5){
				
				//Video Gallery				
				Intent i = new Intent(this,ActivityYoutubeVideoList.class );
				startActivity(i);
				
			}else if(position==6){
				// Favourites use FragmentListDetails with "Star" in all four arguments; Downloads
				// below follow the same pattern with "Download".
				Fragment fragmentSubList = new FragmentListDetails();
				Bundle args = new Bundle();

				args.putString(FragmentListDetails.Var_ID, "Star");
				args.putString(FragmentListDetails.Var_Name, "Star");
				args.putString(FragmentListDetails.Var_Img, "Star");
				args.putString(FragmentListDetails.Var_Flag, "Star");

				fragmentSubList.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}else if(position==7){
				Fragment fragmentSubList = new FragmentListDetails();
				Bundle args = new Bundle();

				args.putString(FragmentListDetails.Var_ID, "Download");
				args.putString(FragmentListDetails.Var_Name, "Download");
				args.putString(FragmentListDetails.Var_Img, "Download");
				args.putString(FragmentListDetails.Var_Flag, "Download");


				fragmentSubList.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}
			else if(position==8){
				// My PlayList
				Fragment fragmentSubList = new FragmentSeeAll();
				Bundle args = new Bundle();
				args.putString(FragmentSeeAll.Var_Flag, "MyPlaylist");

				fragmentSubList.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}else if(position==9){
				Fragment fragmentSubList = new FragmentAboutUs();
				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();
			}else if(position==10){
					Fragment fragmentSubList = new FragmentContactUs();
					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction()
							.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();
			}else if(position==11){
					Fragment fragmentSubList = new FragmentSubscription();
					FragmentManager fragmentManager = getFragmentManager();
					fragmentManager.beginTransaction()
							.replace(R.id.content_frame, fragmentSubList).addToBackStack(null).commit();

			}else {

				// update the main content by replacing fragments
				Fragment fragment = new PlanetFragment();
				Bundle args = new Bundle();
				args.putString(PlanetFragment.ARG_PLANET_NUMBER, String.valueOf(position));
				args.putString("planet_Name", title);

				fragment.setArguments(args);

				FragmentManager fragmentManager = getFragmentManager();
				fragmentManager.beginTransaction()
						.replace(R.id.content_frame, fragment).addToBackStack(null).commit();

			}
			// update selected item title, then close the drawer
			mDrawerLayout.closeDrawer(mFrame);
			setTitle(title);
		

		} catch (Exception e) {
			Log.e("Fragement", e.toString());
		}
	}

	
	// end
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggels
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Shows a name from the planets_array resource chosen by the argument, with a drawable
	 * resource looked up by that name in lower case, and sets it as the activity title.
	 */
	public static class PlanetFragment extends Fragment {
		public static final String ARG_PLANET_NUMBER = "planet_number";
		public PlanetFragment() {
			// Empty constructor required for fragment subclasses
		}
		       
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_planet, container,
				false);
		int i = getArguments().getInt(ARG_PLANET_NUMBER);
		String planet = getResources().getStringArray(R.array.planets_array)[i];
            // isAdded guards the getActivity calls, which need the fragment to be attached; for
            // example, a name "Mars" looks up the drawable "mars".
            if (isAdded()) {
	    	int imageId = getResources().getIdentifier(
					planet.toLowerCase(Locale.getDefault()), "drawable",
					getActivity().getPackageName());
			((ImageView) rootView.findViewById(R.id.image))
					.setImageResource(imageId);
			getActivity().setTitle(planet);
            }
		return rootView;
		}
	
	}

    @Override
    protected void onDestroy() {
        try {
            finish();
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent){

        // Replacing the stored intent lets the onResume that follows see the new payment-result
        // extras; without it getIntent would still return the launch intent.
        setIntent(intent);


		Log.e("on onNewIntent","Setting screen name: Navigation" );
    }

    @Override
    protected void onResume() {
		// Resets the title each time the screen returns, then repeats onCreate's single-song
		// result handling; only the amount "5" branch is handled here.
		Log.i("on resume Navi", "Setting screen name: Navigation");

        setTitle("Tune Hub");
        Intent mainIntent = getIntent();
        if (mainIntent.hasExtra("transStatus")) {
            paystatus = mainIntent.getStringExtra("transStatus");
            // Removing the extra stops a later resume of the same intent from confirming the
            // purchase a second time.
            mainIntent.removeExtra("transStatus");
            Log.e("on paystatus", paystatus);
            if (paystatus.equals("Transaction Successful!")) {
                if (mainIntent.hasExtra("amount")) {
                    amount = mainIntent.getStringExtra("amount");
                    Log.e("on resume Navi", amount);
                    if (amount.equals("5")) {
                        if (mainIntent.hasExtra("mobileno")) {
                            Log.e("on resume Navi", mainIntent.getStringExtra("mobileno"));
                            if (mainIntent.hasExtra("songid")) {
                                Log.e("on resume Navi", mainIntent.getStringExtra("songid"));
                                if (mainIntent.hasExtra("orderid")) {
                                    Log.e("on resume Navi", mainIntent.getStringExtra("orderid"));

                                    Toast.makeText(this, paystatus, Toast.LENGTH_LONG).show();
                                    mobileno = mainIntent.getStringExtra("mobileno");
                                    orderid = mainIntent.getStringExtra("orderid");
                                    songid = mainIntent.getStringExtra("songid");
                                    songtitle = mainIntent.getStringExtra("songtitle");
                                    audiofile = mainIntent.getStringExtra("audiofile");

                                    try {

                                        BuyNow task = new BuyNow();
                                        task.execute();


                                    }catch(Exception e5) {
                                        Log.e("exp",e5.toString());
                                    }

                                }
                            }
                        }
                    }
                }
            }
            else {
                Toast.makeText(this, paystatus, Toast.LENGTH_LONG).show();
            }
        }

        super.onResume();
    }
	
	
	// Confirms a single-song purchase with the web service and marks the song as downloadable
	private class BuyNow extends AsyncTask<Void,Void,Void> {
		public BuyNow() {
		}
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				Log.e("in Back", " do background Execute call");
				String OPERATION_NAME = "BuyNow";
				String SOAP_ACTION = WSDL_TARGET_NAMESPACE + OPERATION_NAME;
				// Create request
				SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

				PropertyInfo PI = new PropertyInfo();
				PI.type = PropertyInfo.STRING_CLASS;
				PI.name = "flag";
				PI.name = "userid";
				PI.name = "mobileno";
				PI.name = "amount";
				PI.name = "songid";
				PI.name = "paystatus";
				PI.name = "orderid";
				request.addProperty("flag", "0");
				request.addProperty("userid", "YOUR_USER_ID");
				request.addProperty("mobileno", mobileno);
				request.addProperty("amount", amount);
				request.addProperty("songid", songid);
				request.addProperty("paystatus", paystatus);
				request.addProperty("orderid", orderid);


				Log.e("in Back", mobileno);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;


				envelope.setOutputSoapObject(request);
				// Create HTTP call object
				Log.i("Http:","Before http");
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				Log.i("Http","After http");
				try {
					// debug must be on for responseDump to hold the raw reply text.
					androidHttpTransport.debug = true;
					// Invoke web service
					androidHttpTransport.call(SOAP_ACTION, envelope);
					String str=androidHttpTransport.responseDump;
					// Get the response
					SoapObject response2 = (SoapObject) envelope.getResponse();


					System.out.println(response2.toString());
					for (int i = 0; i < response2.getPropertyCount(); i++) {
						Object property = response2.getProperty(i);
						if (property instanceof SoapObject) {
							SoapObject resultObj = (SoapObject)property;

							// A missing property or a non-numeric flag throws here and is caught
							// by the inner catch; successFlag then keeps its earlier value.
							successFlag=Integer.parseInt(resultObj.getProperty("sucessflag").toString());
							mobileno1=resultObj.getProperty("mobileno").toString();
							amount1=resultObj.getProperty("amount").toString();
							songid1=resultObj.getProperty("songid").toString();

							Log.e("in data", successFlag + "," + String.valueOf(mobileno1) + "," + String.valueOf(amount1));
						}

					}
				} catch (EOFException ex) {
					Log.e("HttpEOF",ex.toString());
				} catch(Exception e){

					Log.e("Http1",e.toString());
				}
			} catch(Exception e){
				Log.e("Http2",e.toString());
			}
			return null;


		}
		@Override
		protected void onPostExecute(Void result) {
			Log.e("in Post", " Post Execute call");

			if(successFlag>0) {
				if (mobileno.equals(mobileno1)) {
					Log.e("in mobileno", mobileno + " ,");
					if (amount.equals(amount1)) {
						Log.e("in Post", " Post Execute in if");
						if (songid.equals(songid1)) {
							Log.e("in Post", " Post Execute in if");

							MyDBHandler mydb1 = new MyDBHandler(NavigationDrawer.this);
							SQLiteDatabase db = mydb1.getWritableDatabase();

							// The songs row is marked with downloadflag 1 before the download
							// starts, so the mark stays even if the download fails.
							String query = "update songs set downloadflag=1 where songid=?";
							db.execSQL(query, new Object[]{songid});

							db.close();
							mydb1.close();
							try {
								// download the file
								new DownloadFileTest(NavigationDrawer.this,songtitle,songid).execute(audiofile, songtitle, songid);
							} catch (Exception e5) {
								Log.e("exp",e5.toString());
							}
							// SMS
							try {
								// The order SMS is built with the mobile number and order id in
								// the query string; its result is only logged and does not affect
								// the purchase.
								String SMSresponce = GET("https://shreesms.co.in/pushsms.php?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&type=1&dlr=1&mobile=91" + mobileno + "&sender=YOUR_SENDER_ID&message=Thanks%20for%20order.%20Your%20OrderID:%20" + orderid + ".");
								Log.e("SMSresponce", SMSresponce);
								if (SMSresponce.equals("SMS Sent Successfully")) {
									Log.e("SMSSent", "SMS Sent Successfully Ord:" + orderid);
								}


							} catch (Exception e4) {
								Log.e("Exp", e4.toString());
							}

						}
					}
				}
			}

		}
	}



	//=========================Subscription
	private class SubscriptionNow extends AsyncTask<Void, Void, Void> {
        /**
         * Same flow as BuyNow for a subscription: it sends the plan as "subplan" and accepts the
         * reply only if the flag, mobile number, amount and plan all match.
         */
        public SubscriptionNow() {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                Log.e("in Back", " do background Execute call");

                // This SOAP action is written out in full, while BuyNow builds its action from the
                // namespace plus the operation name.
                String SOAP_ACTION = "http://app.tunehub.example/Subscription";
                String OPERATION_NAME = "Subscription";
                SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

                PropertyInfo PI = new PropertyInfo();
                PI.type = PropertyInfo.STRING_CLASS;
                PI.name = "flag";
                PI.name = "userid";
                PI.name = "mobileno";
                PI.name = "amount";
                PI.name = "subplan";
                PI.name = "paystatus";
                PI.name = "orderid";
                request.addProperty("flag", "0");
                request.addProperty("userid", "YOUR_USER_ID");
                request.addProperty("mobileno", mobileno);
                request.addProperty("amount", amount);
                request.addProperty("subplan", subscription);
                request.addProperty("paystatus", paystatus);
                request.addProperty("orderid", orderid);


                Log.e("in Back", mobileno);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                // Create HTTP call object
                Log.i("Http:", "Before http");
                HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
                Log.i("Http", "After http");
                try {
                    androidHttpTransport.debug = true;
                    // Invoke web service
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    String str = androidHttpTransport.responseDump;
                    // Get the response
                    SoapObject response2 = (SoapObject) envelope.getResponse();


                    System.out.println(response2.toString());
                    // As in BuyNow, each child object of the reply overwrites the parsed fields,
                    // so the last one read decides the result.
                    for (int i = 0; i < response2.getPropertyCount(); i++) {
                        Object property = response2.getProperty(i);
                        if (property instanceof SoapObject) {
                            SoapObject resultObj = (SoapObject) property;

                            successFlag = Integer.parseInt(resultObj.getProperty("sucessflag").toString());
                            mobileno1 = resultObj.getProperty("mobileno").toString();
                            amount1 = resultObj.getProperty("amount").toString();
                            subscription1 = resultObj.getProperty("subplan").toString();

                            Log.e("in data", successFlag + "," + String.valueOf(mobileno1) + "," + String.valueOf(amount1));
                        }

                    }
                } catch (EOFException ex) {
                    Log.e("HttpEOF", ex.toString());
                } catch (Exception e) {

                    Log.e("Http1", e.toString());
                }
            } catch (Exception e) {
                Log.e("Http2", e.toString());
            }
            return null;


        }

        @Override
        protected void onPostExecute(Void result) {
            Log.e("in Post", " Post Execute call");

            // The check mirrors BuyNow, but it compares the subscription plan instead of a song
            // id.
            if (successFlag > 0) {
                if (mobileno.equals(mobileno1)) {
                    Log.e("in mobileno", mobileno + " ,");
                    if (amount.equals(amount1)) {
                        Log.e("in Post", " Post Execute in if");
                        if (subscription.equals(subscription1)) {
                            Log.e("in Post", " Post Execute in if");

                            MyDBHandler mydb1 = new MyDBHandler(NavigationDrawer.this);
                            SQLiteDatabase db = mydb1.getWritableDatabase();

                            // Sets downloadflag using the current songid field; unlike BuyNow, no
                            // file download is started afterwards.
                            String query = "update songs set downloadflag=1 where songid=?";
                            db.execSQL(query, new Object[]{songid});

                            db.close();
                            mydb1.close();
                            // SMS
                            try {
                                // Sends the same order SMS as BuyNow; its response is only logged.
                                String SMSresponce = GET("https://shreesms.co.in/pushsms.php?username=YOUR_SMS_USERNAME&password=YOUR_SMS_PASSWORD&type=1&dlr=1&mobile=91" + mobileno + "&sender=YOUR_SENDER_ID&message=Thanks%20for%20order.%20Your%20OrderID:%20" + orderid + ".");
                                Log.e("SMSresponce", SMSresponce);

                                if (SMSresponce.equals("SMS Sent Successfully")) {

                                    Log.e("SMSSent", "SMS Sent Successfully Ord:" + orderid);

                                }


                            } catch (Exception e4) {
                                Log.e("Exp", e4.toString());
                            }

                        }
                    }
                }
            }
        }
    }
	//end


}
