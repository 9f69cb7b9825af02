package com.norveren.counter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity {
	int runningCount =0;//running count
	int totalNumber=0;
	Vibrator vibrator ;
	ImageView imageResult;
	TextView tv;
	public Dialog dialog;
	@Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
         tv = findViewById(R.id.textView1); //shows the running count
        imageResult =findViewById(R.id.image_result);
        imageResult.setImageResource(R.drawable.emoji);
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);//access vibrator object
        
        //add click listener on show, 5, 7, 9 and reset buttons
        Button buttonShow =findViewById(R.id.buttonShow);
        buttonShow.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
            	showTotalDialog();
                
            }
    });
        
        Button button5 =findViewById(R.id.button5);
        button5.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
            // Click handler to increment the count
            	count(5);
            }
    });
        
        Button button7 =findViewById(R.id.button7);
        button7.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
            	count(7);
            }
    });
        
        Button button9 =findViewById(R.id.button9);
        button9.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
            	count(9);               
            }
    });
        
        Button buttonReset =findViewById(R.id.buttonreset);
        buttonReset.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                
               reset();
            }
    });
        
        
      
       
    }
	
	public void reset()
	{
		runningCount=0;
		// Reset buzzes for 200 ms, longer than counting or a mismatch, and restores the starting
		// image.
		vibrator.vibrate(200); 
		tv.setText(String.valueOf(runningCount));
		imageResult.setImageResource(R.drawable.emoji);
	}

	public void showTotalDialog() {
		// dialog holds whichever dialog was built last; both dialog methods replace it.
		dialog = new Dialog(this);
		// The title feature must be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.show_popup);
		TextView dialogButton = dialog.findViewById(R.id.close);
		final EditText totalNum = dialog.findViewById(R.id.totalNumber);
		//make background transparent
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// if button is clicked, store the entered total, compare and close the custom dialog
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input, or input that is no int, leaves the previous totalNumber in place.
				if(totalNum.getText().toString().length()>=1)
				{
				try {
			    totalNumber = Integer.valueOf(totalNum.getText().toString());
				} catch (NumberFormatException e) {
				}
				}
				// The comparison is skipped while nothing has been counted, so the image stays
				// unchanged.
				if(runningCount!=0)
				{
					// Passing 0 asks count to compare with the entered total rather than add.
					count(0);
				}
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	public void showInfoDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.info_popup);
		TextView dialogButton = dialog.findViewById(R.id.close);
		
		//make background transparent
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}
	
	
	
	/**
	 * A nonzero val adds to the running count and buzzes for 50 ms, e.g. tapping 5, 7 and 9 makes
	 * runningCount 21. A val of 0 adds nothing and instead compares runningCount with totalNumber: a match shows the
	 * thumb-up image, a mismatch shows thumb-down, buzzes for 100 ms and writes runningCount to tv.
	 */
	public void count(int val)
	{
		if(val!=0)
		{
		runningCount=runningCount+val;
		vibrator.vibrate(50);
		}
		else
		{
			if(totalNumber==runningCount)
			{
				imageResult.setImageResource(R.drawable.thumb_up);
			}
			else
			{
				imageResult.setImageResource(R.drawable.thumb_down);
				vibrator.vibrate(100); 
				tv.setText(String.valueOf(runningCount));
			}
		}
	}
	
	public void showInfo(View v)
	{
		showInfoDialog();
	}
	
	
}
