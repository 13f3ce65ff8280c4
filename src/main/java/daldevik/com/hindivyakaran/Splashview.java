package daldevik.com.hindivyakaran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splashview extends Activity {
	private static final int SPLASH_DURATION = 4000; // time in milliseconds
	String TAG = "GCM Tutorial::Activity";
	private boolean mIsBackButtonPressed;
	private InterstitialAd interstitial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashview);
	  
	  // Loading starts here so the ad has the whole splash delay to arrive before it is shown.
	  loadInterstitial();
		// The Handler is bound to the main thread, so the delayed Runnable and onBackPressed both
		// read and write mIsBackButtonPressed on that one thread.
		Handler handler = new Handler();

		// run a thread after some delayMillis
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// finish this activity
				Splashview.this.finish();
				// goto the Main Activity if user have not pressed back button
				// already
				if (!mIsBackButtonPressed) {
					// Launch the main activity
					Intent i = new Intent(Splashview.this, MainActivity.class);
					startActivity(i);
				// The ad is shown over MainActivity right after it is started.
				interstitial.show();
				}

			}
		}, SPLASH_DURATION); // time in milliseconds

	
	}

	@Override
	public void onBackPressed() {
		// set the flag to true so the next activity won't start up
		mIsBackButtonPressed = true;
		super.onBackPressed();
	}

	public void loadInterstitial() {
		
		interstitial = new InterstitialAd(this);

		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_Full)); 

		AdRequest adRequest = new AdRequest.Builder()
		
				.build();
		interstitial.loadAd(adRequest); 

		
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}
		});
	
	}
}
