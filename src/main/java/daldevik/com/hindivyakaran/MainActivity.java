/*
 * Shows the grammar categories from the hdb.sqlite database shipped in the assets as a grid, and
 * opens ListQuestion for the one tapped. onCreate first copies the database file into place, then
 * start reads the Category table from it. The tapped row's id and name are not put in the Intent;
 * they go into the public static fields catid and catname for other code to read.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
	ArrayList<HashMap<String, String>> contactList;
	public static String catid;
	public static String catname;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The copy must come first: if the file were missing, openOrCreateDatabase in start would
		// create an empty database and the Category query would fail with no such table.
		copyDatabase();
		start();
	}

	/**
	 * Puts the hdb.sqlite that ships in the assets in place the first time; later starts keep the
	 * file as it is.
	 */
	public void copyDatabase() {
		File db = getDatabasePath("hdb.sqlite");
		if (db.exists())
			return;
		// On a fresh install the databases folder may not exist yet, and FileOutputStream cannot
		// create a file inside a missing folder.
		db.getParentFile().mkdirs();
		try {
			InputStream in = getAssets().open("hdb.sqlite");
			OutputStream out = new FileOutputStream(db);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0)
				out.write(buffer, 0, length);
			out.close();
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Lists every Category row in the grid; a tap opens ListQuestion for that category.
	 */
	public void start(){
		// The same name resolves to the file copyDatabase wrote at getDatabasePath("hdb.sqlite").
		SQLiteDatabase myDB=openOrCreateDatabase("hdb.sqlite", Context.MODE_PRIVATE ,null);
		Cursor c=myDB.query("Category", new String[]{"id","name"}, null, null, null, null, null);
		contactList = new ArrayList<HashMap<String, String>>();
		while (c.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			// These keys must match the from array given to SimpleAdapter below, or the cells stay
			// blank.
			map.put("id", c.getString(0));
			map.put("CategoryName", c.getString(1));
			contactList.add(map);
		}
		c.close();
		// The rows are already copied into contactList, so neither the cursor nor the database is
		// needed once the grid is built.
		myDB.close();
		ListAdapter adapter = new SimpleAdapter(MainActivity.this, contactList,
				R.layout.row1, new String[] { "id", "CategoryName" }, new int[] {
				R.id.textView1, R.id.textView2});
		GridView gridView = findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// SimpleAdapter shows contactList in order, so position indexes it directly;
				// position 1 gives the second Category row.
				catid = contactList.get(position).get("id");
				catname = contactList.get(position).get("CategoryName");
				startActivity(new Intent(MainActivity.this, ListQuestion.class));
			}
		});
	}
}
