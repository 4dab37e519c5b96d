/*
 * Builds the rows of a song list from an array of GetPlaylistAdp items, filling each row's titles,
 * number and cover image and wiring its buttons. Tapping a row's detail area stores that row in
 * visiblePos and refreshes the list, so getView shows the button bar on that row alone. The
 * buttons hand the clicked item to the hosting NavigationDrawer activity, open a
 * FragmentSongDetails screen, or start a DownloadFileTest task once a login mobile number is
 * stored. The inner DownloadFile1 task reports progress through the notification builder and
 * manager that getView sets up, so a row must be drawn before it runs.
 */
package com.music.veena.veenamusic;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;

public class ListDetailAdapter extends ArrayAdapter<GetPlaylistAdp> {
	 
	RelativeLayout laysongdetails;
	LinearLayout laybutton;
    private final Activity context;
    private DisplayImageOptions options;
    ImageView btnSongdownload,btnSongview;
    Button btnPlay,btnQuee,btnStar,btnBuynow;
    String songid,songtitle,audiofile,songimg,albumid,albumname;
    View view1;
    int visible=0 ;
    /**
     * Position whose button bar is shown, with -1 meaning no row is expanded; since a tap replaces
     * or clears this single value, at most one row is expanded at a time.
     */
    int visiblePos=-1;
    /**
     * Same array passed to the ArrayAdapter; click listeners read the item at their row's position
     * from here at click time, not from the song fields that each getView call overwrites.
     */
    public GetPlaylistAdp[] iteminarow;
    /**
     * When 1, rows hide the buy and download buttons; any other value leaves them visible.
     */
    int downloadflag;
    

    
	public ListDetailAdapter(Activity context,GetPlaylistAdp[]iteminarow
			,int download) {
		super(context, R.layout.songslist_common,iteminarow );
		 this.context=context;
		 this.downloadflag=download;
		 this.iteminarow=iteminarow;
		
		
		
		 // Image options for every row: a placeholder while loading, separate drawables for an
		 // empty URI and a failed load, memory and disk caching, and EXIF orientation honoured.
		 options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.no_clipart_n)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true)
		.build();
		
	}
	 @Override
	 public View getView(final int position, View view, ViewGroup parent) {
		 
		 GetPlaylistAdp item=getItem(position);
		 // A fresh row is inflated on every call, and the listeners below are attached to this new
		 // view.
		 final View rowView= context.getLayoutInflater().inflate(R.layout.songslist_common, null, true);
				 try {
					 //this code gets references to objects in the songslist_common.xml file
					  TextView txtSongtitle = (TextView) rowView.findViewById(R.id.SLCsongTitle);
					  TextView txtAlbumName = (TextView) rowView.findViewById(R.id.SLCalbumName);
					  TextView txtSrno = (TextView) rowView.findViewById(R.id.SLCsrno);
		              final ImageView imageView = (ImageView) rowView.findViewById(R.id.SLCicon);  
		              
		              
		           
		          	    // The builder and manager are rebuilt for each row and kept in fields that
		          	    // DownloadFile1 reads, so getView must have run at least once before that
		          	    // task starts.
		          	    mNotifyManager =
		          	            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		          	    mBuilder = new NotificationCompat.Builder(context);
		          	    mBuilder.setContentTitle("Download")
		          	    .setContentText("Download in progress")
		          	    .setSmallIcon(R.drawable.ic_download);
		              
		              	// Titles and album names of 25 characters or more are cut to 25 and given
		              	// "..." by getSafeSubstring.
		              	txtSongtitle.setText(getSafeSubstring(item.getSongname(),25));
		              	txtAlbumName.setText(getSafeSubstring(item.getAlbumname(),25));
		              	// Numbering is one-based: position 0 shows "1. ".
		              	txtSrno.setText(String.valueOf(position+1)+". ");
		              	
		              	 //these variable defined to access button to pass value to on click event outside
		              	  btnPlay=(Button) rowView.findViewById(R.id.BtnSLCPlay);
		              	 btnQuee=(Button) rowView.findViewById(R.id.BtnSLCQuee);
		              	 btnStar=(Button) rowView.findViewById(R.id.BtnSLCStar);
		              	 btnBuynow=(Button) rowView.findViewById(R.id.BtnSLCBuy);
		              	 btnSongview=(ImageView) rowView.findViewById(R.id.SLCSongVIew);
		              	 btnSongdownload=(ImageView) rowView.findViewById(R.id.SLCdownload);
		              	 
		              	 //hide btnSongdownload and btnBuynow when the download flag is set
		              	if(downloadflag==1){btnBuynow.setVisibility(View.GONE);btnSongdownload.setVisibility(View.GONE);}
		              	 
		              	 	
		              	 	 // These fields end up holding the values of the row drawn last; the
		              	 	 // listeners below read iteminarow instead.
		              	 	 albumid=item.getAlbumid();
		              	 	 albumname=item.getAlbumname();
		              	 	 songid=item.getSongid();
		              	 	 songimg=item.getImg1();
		              		 songtitle=item.getSongname();
		              	
		              		 audiofile=item.getAudiofile();
			            	 
		              		//Define layout to toggle button hidden visible
		              		  laybutton= (LinearLayout)rowView.findViewById(R.id.LaySLCButtons);
				              	// Expanded state comes only from visiblePos, so a redrawn row
				              	// shows its bar exactly when it is the chosen position.
				              	if(visiblePos==position){laybutton.setVisibility(View.VISIBLE);}
				            	else{laybutton.setVisibility(View.GONE);}
				            	
			              //Defines layout to toggle song and its detail
			              		laysongdetails= (RelativeLayout)rowView.findViewById(R.id.LaySLCSongDetail);
			              		  
			              	item.getImg1();
			              	
			             	imageView .setScaleType(ImageView.ScaleType.FIT_XY);

			              	// Loads the cover asynchronously into this row's ImageView;
			              	// animateFirstListener fades it in the first time its URI is shown.
			              	ImageLoader.getInstance().displayImage(item.getImg1(), imageView,options,
							animateFirstListener);
			             		
              } catch (Exception e1 ) {
            	     
                  // Failures while filling the row are only logged, and the code goes on to attach
                  // the listeners below.
                  Log.e("error", e1.toString());
                  
              }
		              	
		//if clicked on particular view
		              	laysongdetails.setOnClickListener(new View.OnClickListener() {
	
						
		              		
						@Override
						public void onClick(View arg0) {
							
							Log.e("layout ", "Clicled");
							
							LinearLayout laybutton1= (LinearLayout)rowView.findViewById(R.id.LaySLCButtons);
							
							// Toggle example: with visiblePos -1, tapping row 3 sets it to 3,
							// tapping row 3 again resets it to -1, and tapping row 5 instead moves
							// it to 5, collapsing row 3.
							if(visiblePos==position){visiblePos=-1;}
							else{visiblePos=position;}
							
							// A redraw is needed because each row reads visiblePos only inside
							// getView.
							ListDetailAdapter.this.notifyDataSetChanged();
												
						}
					});

		              //this code sets the fragment on click
		             btnSongview.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                    	Log.e("Button View", "Clicled Button View");
		                    	   Fragment fragment = null;
								   fragment = new FragmentSongDetails();
								   Bundle args = new Bundle();
								   // Arguments carry the clicked item's album and song fields
								   // under the keys FragmentSongDetails defines.
								   args.putString(FragmentSongDetails.Var_AlbumID,iteminarow[position].getAlbumid());
								   args.putString(FragmentSongDetails.Var_AlbumName,iteminarow[position].getAlbumname());
								   args.putString(FragmentSongDetails.Var_AlbumImg,iteminarow[position].getImg1());
								   args.putString(FragmentSongDetails.Var_SongID,iteminarow[position].getSongid());
								   args.putString(FragmentSongDetails.Var_SongName,iteminarow[position].getSongname());
								   args.putString(FragmentSongDetails.Var_Audiofile,iteminarow[position].getAudiofile());
							
								   fragment.setArguments(args);
				
								// Replaces whatever fills content_frame and adds the change to the
								// back stack, so Back returns to this list.
								FragmentManager fragmentManager =context.getFragmentManager();
								fragmentManager
								.beginTransaction()
								.replace(R.id.content_frame, fragment)
								.addToBackStack(null).commit();
									
		                    }
		             });
		             
		           //this code set the download event on click event
		             btnSongdownload.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                    	 Log.e("Button Download", "Clicled Button Download");
		                          	 try{
		                         			// Downloading needs a non-empty value under "mobile"
		                         			// in the private "Login" preferences; the default ""
		                         			// counts as not logged in.
		                         			SharedPreferences loginshared =context.getSharedPreferences("Login",Context.MODE_PRIVATE);
		                         			String mobile=loginshared.getString("mobile", "");
		                         			Log.e("SH Mobile",mobile);
		                         			if(mobile.equals("")){Toast.makeText(rowView.getContext(),"Please login to download songs.", Toast.LENGTH_LONG).show();Log.e("else ca",mobile);}
		                      			else{
		                            		 String url=iteminarow[position].getAudiofile();
		 									// Starts a DownloadFileTest with the audio URL, song
		 									// name and song id as its parameters.
		 									new DownloadFileTest(context,iteminarow[position].getSongname(),iteminarow[position].getSongid()).execute(url,iteminarow[position].getSongname(),iteminarow[position].getSongid());
		                      			}
		                            	 }catch(Exception e){
		                            		 // Errors from reading preferences or starting the
		                            		 // task are logged, and the click otherwise does
		                            		 // nothing.
		                            		 Log.e("catch", e.toString());
		                            	 }

		                     }
		             });
		            
		             
		             btnPlay.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                    
		              // The cast needs the hosting activity to be a NavigationDrawer; otherwise
		              // the click throws ClassCastException, which no try block here catches.
		              Log.e("Butto Play", "Clicled");
		              ((NavigationDrawer)context).AddPlaylistLocal(iteminarow[position].getSongid(), iteminarow[position].getSongname(),iteminarow[position].getAlbumid(),iteminarow[position].getAlbumname(),iteminarow[position].getAudiofile(),iteminarow[position].getImg1(),"Play");
                        
		                     }
		             });
		             btnQuee.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                         // Same call as Play, with "Queue" as the mode.
		                         Log.e("Butto Quee", "Clicled");
		               ((NavigationDrawer)context).AddPlaylistLocal(iteminarow[position].getSongid(), iteminarow[position].getSongname(),iteminarow[position].getAlbumid(),iteminarow[position].getAlbumname(),iteminarow[position].getAudiofile(),iteminarow[position].getImg1(),"Queue");
		                     }
		             });
		             btnStar.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                         // Hands the item to AddStarLocal with "Star" as the mode.
		                         Log.e("Butto Quee", "Clicled");
		               ((NavigationDrawer)context).AddStarLocal(iteminarow[position].getSongid(), iteminarow[position].getSongname(),iteminarow[position].getAlbumid(),iteminarow[position].getAlbumname(),iteminarow[position].getAudiofile(),iteminarow[position].getImg1(),"Star");
		                     }
		             });
		             btnBuynow.setOnClickListener(new View.OnClickListener() {
		                     @Override
		                     public void onClick(View arg0) {
		                         // Buying passes only the song id, name and audio file to
		                         // ccavenueBuynow.
		                         Log.e("Butto Buy", "Clicked");
		               ((NavigationDrawer)context).ccavenueBuynow(iteminarow[position].getSongid(), iteminarow[position].getSongname(),iteminarow[position].getAudiofile());
		                     }
		             });
			 
			 	return rowView;
	 }
	 
	 /**
	  * One listener instance serves every row of this adapter.
	  */
	 private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	 
	 private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
	 		

	 		/**
	 		 * Static, so every adapter instance shares one record of URIs already shown; the shown
	 		 * code only adds to it.
	 		 */
	 		static final List<String> displayedImages = Collections
	 				.synchronizedList(new LinkedList<String>());

	 		@Override
	 		public void onLoadingComplete(String imageUri, View view,
	 				Bitmap loadedImage) {
	 			// A null bitmap has nothing to animate, and a URI is recorded only after a
	 			// successful load, so a failed one can still fade in later.
	 			if (loadedImage != null) {
	 				ImageView imageView = (ImageView) view;
	 				boolean firstDisplay = !displayedImages.contains(imageUri);
	 				if (firstDisplay) {
	 					// Fades in over 500 ms only on the first display of a URI; later displays,
	 					// such as a row scrolled back into view, appear without animation.
	 					FadeInBitmapDisplayer.animate(imageView, 500);
	 					displayedImages.add(imageUri);
	 				}
	 			}
	 		}
	 	}
	 /**
	  * Null or empty input comes back unchanged. A string of length or more characters is cut to
	  * length characters plus "...": with 25, a 30-character title becomes 28 characters, and one
	  * of exactly 25 also gains "...".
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
	   * Fixed notification id, so every run of DownloadFile1 updates the same notification.
	   */
	  int id=1;
	  private NotificationCompat.Builder mBuilder;
  	private NotificationManager mNotifyManager;
	  /**
	   * Download task whose first two parameters are the URL and the file name; progress and the
	   * final status go to the shared notification.
	   */
	  public class DownloadFile1 extends AsyncTask<String,Integer,String>{
			
			
			

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Shows a determinate bar at 0 of 100 before the background work begins.
				mBuilder.setProgress(100, 0, false);
				mNotifyManager.notify(id, mBuilder.build());
				
			}
			

			@Override
			protected void onProgressUpdate(Integer... values) {
				// values[0] is the percentage published by doInBackground, on a 0 to 100 scale.
				mBuilder.setProgress(100, values[0], false);
				mNotifyManager.notify(id, mBuilder.build());
				
				
				super.onProgressUpdate(values);
			}

			@Override
			protected String doInBackground(String... downfile) {
				String s=downfile[0];
				
			      String DownloadUrl = downfile[0]; 
					String fileName =downfile[1];
				try{
					
					 Log.e("Detail: ",DownloadUrl+","+fileName);try {
						    File root = Environment.getExternalStorageDirectory();               

				            // Files go in a Veena folder at the top of external storage, created
				            // with any missing parents.
				            File dir = new File (root.getAbsolutePath() + "/Veena");
				            if(dir.exists()==false) {
				                 dir.mkdirs();
				            }

						     URL url = new URL(DownloadUrl);
						     // The file name is the second parameter exactly as given.
						     File file = new File(dir, fileName);

						     long startTime = System.currentTimeMillis();
						     Log.d("DownloadManager", "download begining");
						     Log.d("DownloadManager", "download url:" + url);
						     Log.d("DownloadManager", "downloaded file name:" + fileName);
						     URLConnection ucon = url.openConnection();

							// getContentLength gives -1 when the server sends no length, and the
							// check below then skips progress.
							int totalSize=ucon.getContentLength();
				             int downloadedSize=0;
				 			int current = 0;
				             /*
				              * Define InputStreams to read from the URLConnection.
				              */

				             
				             InputStream is = ucon.getInputStream();
				             BufferedInputStream bis = new BufferedInputStream(is);

				             /*
				              * Read bytes to the Buffer until there is nothing more to read(-1).
				              */
				             ByteArrayBuffer baf = new ByteArrayBuffer(5000);
				 			
				 			// The whole response is read one byte at a time into memory before
				 			// anything is written to disk.
				 			while ((current = bis.read()) != -1) {
				 				baf.append((byte) current);
				 			Log.e("BisRead: ", String.valueOf(current));

				 				downloadedSize++;
				 				

				 				// The percentage is computed in long and only for a known length.
				 				// A progress update is published for every byte.
				 				if (totalSize > 0) {
				 					// Example: 500 of 2000 bytes gives 500 * 100 / 2000 = 25; in
				 					// int, downloadedSize * 100 would overflow past about 21 MB.
				 					publishProgress((int) (downloadedSize * 100L / totalSize));
				 				}
				 			}
				 			bis.close();
						     
						    /* Write the bytes read to the file. */
				             FileOutputStream fos = new FileOutputStream(file);
				             fos.write(baf.toByteArray());
				             fos.flush();
				             fos.close();
						     Log.d("DownloadManager", "download ready in"
						                             + ((System.currentTimeMillis() - startTime) / 1000)
						                             + " sec");

						   } catch (IOException e) {
						     Log.d("DownloadManager", "Error: " + e);
						     // The error text becomes the result, which onPostExecute reports as a
						     // failure.
						     return e.toString();
						   }
					
				}catch(Exception e)
				{
					return e.toString();
				}
				// The result is null when the file was written, else the error.
				return null;
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				Log.e("onPostExecute", "Download Complete");
				// when the loop is finished, updates the notification
				
				mBuilder.setContentText(result == null ? "Download complete" : "Download failed");
						// Removes the progress bar
						mBuilder.setProgress(0,0,false);
						mNotifyManager.notify(id, mBuilder.build());
			}
		
	  }
	}
