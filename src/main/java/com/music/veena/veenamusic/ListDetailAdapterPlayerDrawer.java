/*
 * Builds rows for the song list in the player drawer from parallel arrays indexed by row position,
 * with titles, one-based numbering and a cover loaded through the app's own ImageLoader. Tapping a
 * row or its delete button reports the song and position back to the FragmentPlayDrawer through
 * updatesongslist, with mode 1 or 3. Other buttons close the drawer and open the song details
 * screen, or start a DownloadFileTest when a login mobile number is stored. DownloadFromUrl is a
 * separate blocking download that saves a URL's body under the Veena folder of external storage.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.music.veena.veenamusic.imageutils.ImageLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class ListDetailAdapterPlayerDrawer extends ArrayAdapter<String> {

    private final Activity context;
    ImageView imageView,btnSongdownload,btnSongview,btnSongdelete;
    /**
     * Parallel arrays: each row reads index position from all six, so each must be at least as
     * long as songtitle.
     */
    private final String songid[],songtitle[],audiofile[],songimg[],albumid[],albumname[];
    Button btnPlay,btnQuee,btnStar;
    LinearLayout laySonglist;
    /**
     * Holds the position of the row drawn last.
     */
    int position1;
    
    FragmentPlayDrawer fragment;
    private ImageLoader imgLoader;

	public ListDetailAdapterPlayerDrawer(Activity context, 
				String[] songid,
				String[] songtitle,
				String[] songimg,
				String[] albumname,
				String[] albumid,
				String[] audiofile,FragmentPlayDrawer fragment){
		
		// The adapter's count comes from songtitle alone; the other arrays are only stored.
		super(context, R.layout.songslist_play_drawer, songtitle);
		 this.context=context;
		 this.songtitle=songtitle;this.songid=songid;this.songimg=songimg;this.albumname=albumname;this.albumid=albumid;
		  this.audiofile=audiofile;this.fragment=fragment;
	}

	 @Override
	 public View getView(final int position, View view, ViewGroup parent) {
		 // A new row is inflated on each call, and its listeners capture this call's position.
		 final View rowView= context.getLayoutInflater().inflate(R.layout.songslist_play_drawer, null, true);
				 try {
				 //this code gets references to objects in the songslist_play_drawer.xml file
					  TextView txtSongtitle = (TextView) rowView.findViewById(R.id.SLPDsongTitle);
					  TextView txtAlbumName = (TextView) rowView.findViewById(R.id.SLPDalbumName);
					  TextView txtSrno = (TextView) rowView.findViewById(R.id.SLPDsrno);
					  position1=position;
					   imageView = (ImageView) rowView.findViewById(R.id.SLPDicon);
		              
		              	txtSongtitle.setText(getSafeSubstring(songtitle[position],25));
		              	txtAlbumName.setText(getSafeSubstring(albumname[position],25));
		              	txtSrno.setText(String.valueOf(position+1)+". ");
		              	laySonglist=(LinearLayout) rowView.findViewById(R.id.laySLPD);
		              //these variable defined to access button to pass value to on click event outside
		              
		              	btnSongview=(ImageView) rowView.findViewById(R.id.SLPDSongVIew);
						btnSongdownload=(ImageView) rowView.findViewById(R.id.SLPDdownload);
						btnSongdelete=(ImageView) rowView.findViewById(R.id.SLPDDelete);
		              	String strURL = songimg[position]; 
			             imageView .setScaleType(ImageView.ScaleType.FIT_XY);
			        	
						// A new ImageLoader is created for every row drawn and stays in imgLoader
						// until the next row replaces it.
						imgLoader=new ImageLoader(context);
						imgLoader.DisplayImage(strURL, imageView);
		              

                  } catch (Exception e) {
                     
                      // Errors while filling the row are logged and listener setup goes on.
                      Log.e("error", e.toString());
                      
                  }
		
		//if clicked on particular view
		              	laySonglist.setOnClickListener(new View.OnClickListener() {
	
		              		
						@Override
						public void onClick(View arg0) {
							
							Log.e("layout ", "Clicled");
						// Mode 1 marks a tap on the row itself; the fragment receives the id,
						// title, album name, image and position.
						fragment.updatesongslist(songid[position], songtitle[position], albumname[position],songimg[position],position,1);
						}
					});

		              //this code downloads the song on click
		             btnSongdownload.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                    	 Log.e("Button View", "Clicled Button Download");
		                    	 try{
		                   			SharedPreferences loginshared =context.getSharedPreferences("Login",Context.MODE_PRIVATE);
		                   			String mobile=loginshared.getString("mobile", "");
		                   			Log.e("SH Mobile",mobile);
		                   			// Same login rule as the other song list: an empty stored
		                   			// mobile number shows a toast instead of downloading.
		                   			if(mobile.equals("")){Toast.makeText(rowView.getContext(),"Please login to download songs.", Toast.LENGTH_LONG).show();Log.e("else ca",mobile);}
		                			else{
		                       		 String url=audiofile[position];
									new DownloadFileTest(context,songtitle[position],songid[position]).execute(url,songtitle[position],songid[position]);
		                			}
		                       	 }catch(Exception e){
		                       		 Log.e("catch", e.toString());
		                       	 }

		                     }
		             });
		             btnSongview.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                    	 Log.e("Button View", "Clicled Button View");
		                		 // The drawer is closed first, then the details fragment replaces
		                		 // content_frame and is added to the back stack.
		                		 fragment.closeDrawer();
		                    	   Fragment detailsFragment = new FragmentSongDetails();
								   Bundle args = new Bundle();
								   args.putString(FragmentSongDetails.Var_AlbumID,albumid[position]);
								   args.putString(FragmentSongDetails.Var_AlbumName,albumname[position]);
								   args.putString(FragmentSongDetails.Var_AlbumImg,songimg[position]);
								   args.putString(FragmentSongDetails.Var_SongID,songid[position]);
								   args.putString(FragmentSongDetails.Var_SongName,songtitle[position]);
								   args.putString(FragmentSongDetails.Var_Audiofile,audiofile[position]);
							
								   detailsFragment.setArguments(args);
		
								  FragmentManager fragmentManager =context.getFragmentManager();
								  fragmentManager
								  .beginTransaction()
								  .replace(R.id.content_frame, detailsFragment)
								  .addToBackStack(null).commit();
									
		                     }
		             });
		             btnSongdelete.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                    	 Log.e("Button Download", "Clicled Button Download");
		                         // Delete reuses updatesongslist with mode 3 and the same song
		                         // fields as a row tap.
		                         fragment.updatesongslist(songid[position], songtitle[position], albumname[position],songimg[position],position,3);

		                     }
		             });
		             
		          return rowView;
	 }

	 /**
	  * Same truncation as in ListDetailAdapter: null or empty passes through, and length or more
	  * characters become the first length characters plus "...".
	  */
	 public String getSafeSubstring(String string, int length) {
	        if (TextUtils.isEmpty(string)) {
	            return string;
	        }

	        if (string.length() >= length) {
	            return string.substring(0, length)+"...";
	        }

	        return string;
	    }
	 
	 /**
	  * Runs on the calling thread and blocks until the whole body is read; Android refuses network
	  * calls on the main thread, so callers must use a background thread.
	  */
	 public void DownloadFromUrl(final String DownloadUrl, String fileName) {

         try {
                    File root = Environment.getExternalStorageDirectory();

                    // The target folder is Veena at the top of external storage, created with any
                    // missing parents.
                    File dir = new File (root.getAbsolutePath() + "/Veena");
                    if(dir.exists()==false) {
                         dir.mkdirs();
                    }


                   URL url = new URL(DownloadUrl);
                   File file = new File(dir, fileName);


                   long startTime = System.currentTimeMillis();
                   Log.d("DownloadManager", "download begining");
                   Log.d("DownloadManager", "download url:" + url);
                   Log.d("DownloadManager", "downloaded file name:" + fileName);
                   



                  /* Open a connection to that URL. */
                   URLConnection ucon = url.openConnection();


                    InputStream is = ucon.getInputStream();
       	            BufferedInputStream bis = new BufferedInputStream(is);

   
                    ByteArrayBuffer baf = new ByteArrayBuffer(5000);
                    int current = 0;
                    // Reads the body one byte at a time into a growing in-memory buffer; nothing
                    // is written until the stream ends.
                    while ((current = bis.read()) != -1) {
                            baf.append((byte) current);
                    }
                    bis.close();

                    // An existing file with the same name is overwritten.
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(baf.toByteArray());
                    fos.flush();
                    fos.close();
                    Log.d("DownloadManager", "download ready in"
                                             + ((System.currentTimeMillis() - startTime) / 1000)
                                             + " sec");

          } catch (IOException e) {
                    // I/O errors, including a malformed URL, are only logged, and the method
                    // returns nothing that tells success from failure.
                    Log.d("DownloadManager", "Error: " + e);
          }
      
          }
}
