/*
 * Displays one question and its answer from the local SQLite database hdb.sqlite, chosen by the
 * static questionId that onCreate copies from ListQuestion.catidT. start() reads the Iqa row for
 * that id, fills the views and calls getCategoryname() to look up the category label in a second
 * query. next and previous step questionId by one and rerun start(). fakId is a separate on-screen
 * counter that moves in step with them. Banner and interstitial ads are requested after the first
 * question is drawn, and the interstitial is shown when the user presses Back.
 */
package daldevik.com.hindivyakaran;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class FinalActivity extends AppCompatActivity {
	String categoryId;
	String que;
	String answerText;
	TextView score;
	TextView qno;
	TextView optionOneView;
	TextView Question;
	int scorefull = 0;
	ArrayList<HashMap<String, String>> contactList;
	String qqid;
	/**
	 * Static, so the current id outlives this instance; each new FinalActivity overwrites it from
	 * ListQuestion.catidT.
	 */
	public static String questionId;
	/**
	 * Number shown as Q No. It starts at 1 for each instance and is not derived from questionId:
	 * opening id 17 shows Q No : 1.
	 */
	int fakId = 1;
	TextView cname;
	private InterstitialAd interstitial;
	private AdView mAdView;
	String ans;
	String spareText;
	String spareTextTwo;
	String spareTextThree;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finallayout);
		// This must run before start() below, because start() queries with questionId.
		questionId = ListQuestion.catidT;
		cname = findViewById(R.id.cname);
		score = findViewById(R.id.score);
		qno = findViewById(R.id.qno);
		Question = findViewById(R.id.question);
		optionOneView = findViewById(R.id.option1);

		start();
		bannerAd();
		loadInterstitial();

	}

public void bannerAd(){
	
		
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		
				.build();
		mAdView.loadAd(adRequest);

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

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed(), so the interstitial loaded in onCreate is shown while
		// this screen is closing.
		interstitial.show();
	}


 	/**
 	 * Shows the Iqa row whose id equals questionId. If no row matches, the loop never runs: the views
 	 * keep the previous question and its Q No.
 	 */
 	public void start() {
 		
			SQLiteDatabase myDB=openOrCreateDatabase("hdb.sqlite", Context.MODE_PRIVATE ,null);
			String Onwhat;
			Onwhat="id";
			String tableName = "Iqa";
			String[] sequence={"id","question","ans","catid"};
			Cursor c=myDB.query(tableName, sequence, Onwhat+"=?", new String[]{questionId},null, null, null,null);
			contactList = new ArrayList<HashMap<String, String>>();
		
            // Each matching row overwrites the views, so if several rows match, the last one read
            // stays on screen.
            while (c.moveToNext()) {
            	 
            	qqid=c.getString(0);
            	categoryId=c.getString(3);
            	que=c.getString(1);
            	answerText=c.getString(2);
            	qno.setText("Q No : "+String.valueOf(fakId));
            	Question.setText(que);
            	optionOneView.setText(answerText);
            	// This reads categoryId, which is assigned a few lines above, so that assignment
            	// must stay before this call.
            	getCategoryname();
            	score.setText("Score : "+String.valueOf(scorefull));
            	}
            c.close();
            myDB.close();
 
	}
	
 	
 	
 	/**
 	 * Shows the name of the Category row whose id equals categoryId. If nothing matches, cname
 	 * keeps its old text.
 	 */
 	public void getCategoryname(){
			// Opens its own connection while the connection in start() is still open, and closes
			// it before returning.
			SQLiteDatabase myDB=openOrCreateDatabase("hdb.sqlite", Context.MODE_PRIVATE ,null);
			String Onwhat;
			Onwhat="id";
			String tableName = "Category";
			String[] sequence={"id","name"};
			Cursor c=myDB.query(tableName, sequence, Onwhat+"=?", new String[]{categoryId},null, null, null,null);
				  String catidname;
         while (c.moveToNext()) {
            	 
         catidname=c.getString(1);
            	
            cname.setText(catidname);
         }
         c.close();
         myDB.close();
         }
 	
 	/**
 	 * Moves to the question whose id is one higher, which assumes question ids are consecutive.
 	 * Integer.parseInt throws NumberFormatException if questionId is not a decimal number.
 	 */
 	public void next(View v){
 		
 		// fakId and questionId move together. From id 17 at Q No : 1, one call shows id 18 as Q No
 		// : 2.
 		fakId++;
 		int kaam_chalau=Integer.parseInt(questionId);
 		kaam_chalau++;
 		questionId=String.valueOf(kaam_chalau);
 		start();
 		if(kaam_chalau%5==0)
 		{
 		}
 		
 	}
 	public void previous(View v){
 		// No lower bound is checked. From Q No : 1, one call gives Q No : 0 and an id one lower.
 		// If no row has that id, start() leaves the old question on screen, but both counters have
 		// still moved.
 		fakId--;
 		int kaam_chalau=Integer.parseInt(questionId);
 		kaam_chalau--;
 		questionId=String.valueOf(kaam_chalau);
 		start();
 	
 		
 	}
 	public void shareq(View v){
	  	Intent sendIntent = new Intent();
	  	sendIntent.setAction(Intent.ACTION_SEND);
	  	sendIntent.setType("text/plain");
	  	sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
String hola="\nFor More Download this App : https://play.google.com/store/apps/details?id=daldevik.com.hindivyakaran";
	 	// Shares the question text and answer text of the last row that start() displayed. Both
	 	// stay null until a row has matched.
	 	sendIntent.putExtra(Intent.EXTRA_TEXT, que+"\nSaid by : "+answerText+hola);
	 	startActivity(Intent.createChooser(sendIntent, "Share via"));
	  	   	 
 	 }
}
