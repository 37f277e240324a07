package com.evretra.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

@SuppressLint("SetJavaScriptEnabled") public class MyWebActivity extends Activity implements View.OnTouchListener
	
	{
	 static int vote=0;
	Button Btfolder,btn;
	 String  urlWeb2,urlHead="y",urlTail="y",urlPath="y";
	 String APPid="YOUR_STARTAPP_APP_ID";
	 WebView mywebView=null,mywebView2=null;
	 String urlMid="out";
	int  nmber=0;
    public  StartAppAd ad ;

	
	private static final int CLICK_ON_WEBVIEW = 1;
	private static final int CLICK_ON_URL = 2;
	
	
	      @SuppressLint("SetJavaScriptEnabled") @Override
	     protected void onCreate(Bundle savedInstanceState) {
	             super.onCreate(savedInstanceState);
	           StartAppSDK.init(this, APPid, false);
	           setContentView(R.layout.web);
	           urlTail="ub"+"e";
	            ad=new StartAppAd(MyWebActivity.this);
	            Btfolder=findViewById(R.id.folder);
	            btn=findViewById(R.id.button1);
	          Btfolder.setVisibility(View.VISIBLE);	
	        
	            Btfolder.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					checkVote(); 		
				String url=mywebView.getUrl();
				if(url==null) return;
				String ul[]=	 url.split("://m.");
				if(ul.length<2) return;
				String url2="https://www."+"ss"+ul[1];
				  if(url2.equals(urlWeb2)){
					  Btfolder.setVisibility(View.INVISIBLE);	
					  mywebView2.setVisibility(View.VISIBLE);
					  btn.setVisibility(View.VISIBLE);
				  }
				  else
				  { 
					  load_page2(url2);
					    int time=Toast.LENGTH_LONG;
				    	Toast.makeText(getApplicationContext()," please Wait..",time).show();
				    	 Toast.makeText(getApplicationContext()," please wait..",time).show();
				    	  Toast.makeText(getApplicationContext()," please wait..",time).show();
				    	   Toast.makeText(getApplicationContext()," please wait..",time).show();
				    	  
				  }	
			        
				}
			});
	            
	          
	 
	            
	            
	            urlPath=".com/watch?v=G8MK0dqNPhk";
				String url="https://www."+urlHead+urlMid+urlTail+urlPath;
				
				load_page(url);
				
	           
	          
	           mywebView.setWebViewClient(new WebViewClient() {

					public void onPageFinished(WebView view, String url2)
	             {                        	
					   if(urlWeb2!=null) return;
					   urlWeb2="https://www."+"ss"+urlHead+urlMid+urlTail+urlPath;
					  load_page2(urlWeb2);
					}
	                 });
	   
	}	
	     
		    @JavascriptInterface
		    public void onData(String value) {
		    }




	
		 
		  // back key: hide the second page, go back in history, or leave and show an ad
		  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
              boolean result = false;
             
              if (event.getAction() == KeyEvent.ACTION_DOWN) {
                      switch (keyCode) {
                      case KeyEvent.KEYCODE_BACK:
                   	   if(mywebView2!=null&&mywebView2.getVisibility()==View.VISIBLE){	    
                   		   
                   		Btfolder.setVisibility(View.VISIBLE);
                   		mywebView2.setVisibility(View.INVISIBLE);	
           			    btn.setVisibility(View.INVISIBLE);

                   	   }
                   	   else{
                   		   if(mywebView.canGoBack()){
                   			   
                   			
                   	         mywebView.goBack();
                   			

                   		   }	
                   		   else     
                   		   {
                   			finish();
                            ad.showAd();
                            ad.loadAd();
                   		   }
                   	   }
                          
                             
                          result = true;
                          break;
                      }
                          

              }
              return result;
		  
   
}
		  
		  
		
		
		  public void load_page(String url){

			  mywebView=findViewById(R.id.webView1);
			    mywebView.setOnTouchListener(this);
	            mywebView.setVisibility(View.VISIBLE);
				mywebView.getSettings().setLoadWithOverviewMode(true);
	 			mywebView.getSettings().setUseWideViewPort(true);
	 			mywebView.setWebChromeClient(new WebChromeClient());
	 			
	 			mywebView.getSettings().setSupportZoom(true);
	 			mywebView.getSettings().setBuiltInZoomControls(true);
	 			mywebView.getSettings().setJavaScriptEnabled(true);
	 			

	 			mywebView.setWebViewClient(new WebViewClient() {
	                 @Override
	               public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {  
	                     // errors are ignored
	                     }

	               });
	 			
			    mywebView.loadUrl(url);
	 			mywebView.loadUrl(url);
	 			
	 	       
	 			mywebView.setDownloadListener(new DownloadListener() {

	                public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,
                             long contentLength) {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    if(mywebView.canGoBack())
                    { 
                    mywebView.goBack();
                    Btfolder.setVisibility(View.VISIBLE);
                   
                    }
	 }
	 });

			 
		}
		  
		  
		  
		  public void checkVote(){
			   
			   
			      SharedPreferences settings = getSharedPreferences("UserInfo", MODE_PRIVATE); 
			      SharedPreferences.Editor editor = settings.edit();
			       
			      int savedNumber = settings.getInt("number", 0); 
			       
			          
			       if ((savedNumber < 6) &(savedNumber > 2)&(vote==0)) {
					
				
			    	   Intent i2 = new Intent(MyWebActivity.this, FiveStar.class);
					    startActivity(i2);
					    editor.putInt("number", savedNumber+1);
			       
			    	   editor.commit();
			       }
			       else
			       {
			    	   editor.putInt("number", savedNumber+1);
			       
		    	   editor.commit();
			       }
		  }
	
		 
		  
		  public void load_page2(String url2){
			  mywebView2=findViewById(R.id.webView2);
				mywebView2.getSettings().setLoadWithOverviewMode(true);
	 			mywebView2.getSettings().setUseWideViewPort(true);
	 			mywebView2.setWebChromeClient(new WebChromeClient());
	 			mywebView2.getSettings().setSupportZoom(true);
	 			mywebView2.getSettings().setBuiltInZoomControls(true);
	 			mywebView2.getSettings().setJavaScriptEnabled(true);
	 			
	 			mywebView2.setWebViewClient(new WebViewClient() {
	                 @Override
	               public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {  
	                     // errors are ignored
	                     }

	               });
	 			
			    mywebView2.loadUrl(url2);
	 		  
	 			
	 			mywebView2.setDownloadListener(new DownloadListener() {

	                public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,
                             long contentLength) {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    		   mywebView2.setVisibility(View.INVISIBLE);	
                    		   Btfolder.setVisibility(View.VISIBLE);
                    		   btn.setVisibility(View.INVISIBLE);
 

	 }

			 

		  });
			 
		}
	      

	      
		 
		 
		 @Override
		protected void onPause() {
			super.onPause();
		}

		
		
		 
		 @Override
		protected void onDestroy() {
				  super.onDestroy();
				  mywebView.destroy();  
				  if(mywebView2!=null) mywebView2.destroy();
				   
	}
		 
		 
		 
		 @Override
		public boolean onTouch(View v, MotionEvent event) {
		      // a second after a touch, load the matching page in the second web view if the url changed
		            Handler handler = new Handler(); 
		            handler.postDelayed(new Runnable() { 
		              public void run() { 
		     	         String url=mywebView.getUrl();
		     	         if(url==null) return;
		     			 String ul[]=	 url.split("://m.");
		     			 if(ul.length<2) return;
		     			 String url2="https://www."+"ss"+ul[1];
		     			  if(!url2.equals(urlWeb2)){
		     	              urlWeb2=url2;
		     	              load_page2(url2);
		     			  }						 
		              } 
		   }, 1000);
	             
		 return false;
		  }

		 
		 @Override
			protected void onSaveInstanceState(Bundle outState) {
				super.onSaveInstanceState(outState);
				 mywebView.saveState(outState);
			}
			 
			 @Override
			protected void onRestoreInstanceState(Bundle savedInstanceState) {
				super.onRestoreInstanceState(savedInstanceState);
				 mywebView.restoreState(savedInstanceState);
			}
		 
		 
	}
