/*
 * Lists every question of one category in a grid and opens the chosen one in FinalActivity.
 * onCreate takes the category id from MainActivity.catid and keeps it in the static catid. start()
 * queries the Iqa rows with that catid and maps each row's id and question text into grid cells. A
 * tap reads the id back from the cell, stores it in the static catidT for FinalActivity to pick
 * up, starts that activity and shows the interstitial loaded in onCreate.
 */
package daldevik.com.hindivyakaran;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class ListQuestion extends AppCompatActivity {
	ArrayList<HashMap<String, String>> contactList;
	/**
	 * Static copy of the category id, refreshed from MainActivity.catid on each onCreate.
	 */
	public static String catid;
	/**
	 * Holds the id of the tapped question. FinalActivity.onCreate copies it into questionId, so it
	 * must be set before that activity starts.
	 */
	public static String catidT;
	private AdView mAdView;
	private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_question);
				catid=MainActivity.catid;
				// start() reads catid, so the assignment above must come first.
				start();
				TextView cname=findViewById(R.id.cname);
				cname.setText(MainActivity.catname);
				bannerAd();
			     loadInterstitial();
	}
	public void bannerAd() {
		
		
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
		
		}

	public void start(){
			SQLiteDatabase myDB=openOrCreateDatabase("hdb.sqlite", Context.MODE_PRIVATE ,null);
			String Onwhat;
			Onwhat="catid";
			String tableName = "Iqa";
			String[] sequence={"id","question","ans","catid"};
			// The cursor follows the column order of sequence: index 0 is id and index 1 is
			// question.
			Cursor c=myDB.query(tableName, sequence, Onwhat+"=?", new String[]{catid},null, null, null,null);
			contactList = new ArrayList<HashMap<String, String>>();
			
			String buff1,buff2;
            while (c.moveToNext()) {
            	buff1=c.getString(0);
            	buff2=c.getString(1);
              HashMap<String, String> map = new HashMap<String, String>();
	 			map.put("id", buff1);
	 			// The question text is stored under the key CategoryName. The adapter below binds
	 			// id to textView1 and this key to textView2, so the keys here and there must
	 			// match.
	 			map.put("CategoryName", buff2);
	 			contactList.add(map);
		}
            c.close();
            myDB.close();
            
            ListAdapter adapter = new SimpleAdapter(ListQuestion.this, contactList,
					R.layout.row1, new String[] { "id", "CategoryName" }, new int[] {
                    R.id.textView1, R.id.textView2});
            
		    final GridView gridView = findViewById(R.id.gridview);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
             // The id is read back from the cell's text rather than from contactList, so textView1
             // must keep showing the raw id.
             TextView txt= v.findViewById(R.id.textView1);
             catidT=txt.getText().toString();
              		Intent i=new Intent(ListQuestion.this, FinalActivity.class);
    				   		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    				   		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    				   		startActivity(i);
                         // Shown right after startActivity, so the ad appears as FinalActivity
                         // opens. interstitial is already set, because taps can only arrive after
                         // onCreate has returned.
                         interstitial.show(); 
                }
   		});
	}
}
