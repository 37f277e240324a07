package com.evretra.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends ActionBarActivity 
	
	{
	EditText  v_link;
	int devMode=2;
	@Override
protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	      
	    
	    setContentView(R.layout.main);

	        
	        Button download_bt=(Button) findViewById(R.id.star);
	        Button Search=(Button) findViewById(R.id.Search);
	        Search.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
	
					Intent i2 = new Intent( MainActivity.this,Class_Downloader_file.class );
					startActivity(i2);
					 finish();
				}
			});    
	        if(devMode==3) 
	        {
	        	Class_Downloader_file downloadFile=new Class_Downloader_file();
	        	     Toast.makeText(getApplicationContext(), "just code", Toast.LENGTH_LONG).show();
	        } 	
	       
	        v_link =( EditText) findViewById(R.id.editText1);
	        
	        
	        if(devMode==3) 
	        {
	        	Class_Downloader_file downloadFile=new Class_Downloader_file();
	        	     Toast.makeText(getApplicationContext(), "just code", Toast.LENGTH_LONG).show();
	        } 	
	        if(devMode==3) 
	        {
	        	Class_Downloader_file downloadFile=new Class_Downloader_file();
	        	     Toast.makeText(getApplicationContext(), "just code", Toast.LENGTH_LONG).show();
	        } 	
	        
          
	        if(devMode==3) 
	        {
	        	Class_Downloader_file downloadFile=new Class_Downloader_file();
	        	     Toast.makeText(getApplicationContext(), "just code", Toast.LENGTH_LONG).show();
	        } 	
	        if(devMode==3) 
	        {
	        	Class_Downloader_file downloadFile=new Class_Downloader_file();
	        	     Toast.makeText(getApplicationContext(), "just code", Toast.LENGTH_LONG).show();
	        } 	
	        if(devMode==3) 
	        {
	        	Class_Downloader_file downloadFile=new Class_Downloader_file();
	        	     Toast.makeText(getApplicationContext(), "just code", Toast.LENGTH_LONG).show();
	        } 	
	       
	         
	        download_bt.setOnClickListener(new View.OnClickListener() {
	
	        	
	            @Override
	            public void onClick(View v) {	
	                String Video_url=	v_link.getText().toString();
	                
	                 
	                String youPart="you";
	                String tuPart="tu";
	                String dotPart=".";
	                String bePart="be";
	                String YT1=youPart+tuPart+bePart;
	                String YT2=youPart+tuPart+dotPart+bePart;
	                boolean containsYoutbe=(Video_url.indexOf(YT1)>=0);
	                boolean containsYouDotBe=(Video_url.indexOf(YT2)>=0);
	                   
	                if (!containsYoutbe && !containsYouDotBe){
	                	Class_Downloader_file downloadFile=new Class_Downloader_file();
	                    downloadFile.execute(Video_url);
	                    Toast.makeText(getApplicationContext(), "Start downloading...", Toast.LENGTH_LONG).show();
	                }else  
	                	Toast.makeText(getApplicationContext(), "Sorry Does not support Youtbe", Toast.LENGTH_LONG).show();
	                	
	                if(devMode==3) 
	    	        {
	    	        	Class_Downloader_file downloadFile=new Class_Downloader_file();
	    	        	     Toast.makeText(getApplicationContext(), "just code", Toast.LENGTH_LONG).show();
	    	        } 	
	                
	                }});
	        
	        //check which country's network we are on
	        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE );
			
	        
	        
	        String code =tm.getNetworkOperator();
			
	        
	        if(code.equals("42001")||code.equals("42003")||code.equals("42004")||code.equals("42007")
	           ||code.equals("60201")||code.equals("60202")||code.equals("60203")||code.equals("42101")
	           ||code.equals("42102")||code.equals("42103")||code.equals("42104")||code.equals("42202")
	           ||code.equals("42203")||code.equals("52000")||code.equals("52001")||code.equals("52002")
	           ||code.equals("520023")||code.equals("52010")||code.equals("52015")||code.equals("52018")
	           ||code.equals("52099")||code.equals("51089")||code.equals("51008")||code.equals("51027")
	           ||code.equals("51099")||code.equals("51028")||code.equals("51021")||code.equals("51001")
	           ||code.equals("51000")||code.equals("51009")||code.equals("51003")||code.equals("51007")
	           ||code.equals("51020")||code.equals("51010")||code.equals("51011")||code.equals("26242")
	           ||code.equals("26215")||code.equals("26210")||code.equals("26260")||code.equals("262901")
	           ||code.equals("26212")||code.equals("26203")||code.equals("26205")||code.equals("26277")
	           ||code.equals("26214")||code.equals("26243")||code.equals("26213")||code.equals("26292")
	           ||code.equals("26207")||code.equals("26208")||code.equals("26211")||code.equals("26276")
	           ||code.equals("26201")||code.equals("26206")||code.equals("26216")||code.equals("26202")
	           ||code.equals("26204")||code.equals("26209")

	           
	           ){
	        	  
	        	Intent i3 = new Intent(  MainActivity.this,MyWebActivity.class );
				startActivity(i3);
				 finish();
	        
	        }
	        

	        
	    }

	 
	   
	}
