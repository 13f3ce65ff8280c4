/*
 * Robolectric tests that drive the app screen by screen, starting from the launch intent. splash
 * idles the main looper for 4 s and returns whatever the splash screen started. open checks that
 * an intent names the expected activity before building it. tap clicks a grid cell and returns the
 * intent that click started. Each test chains these helpers, so a screen is only reached through
 * the intent the previous one produced. The expected Hindi texts and counts come from the bundled
 * hdb.sqlite.
 */
package daldevik.com.hindivyakaran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.GridView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Walks the app from its launcher, Splashview, as a person would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static final String QUESTION = "संज्ञा किसे कहते हैं?", ANSWER = "किसी व्यक्ति, वस्तु, स्थान या भाव के नाम को संज्ञा कहते हैं।";

	/** Starts the launcher's activity, presses back if asked, and returns what it opens after 4 s. */
	Intent splash(boolean back) {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Going through open also asserts that the package's launch intent targets Splashview.
		Splashview splash = open(Splashview.class, launch);
		if (back)
			splash.onBackPressed();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		// The splash finishes whether or not back was pressed; only the started intent differs.
		assertTrue(splash.isFinishing());
		// Robolectric removes the intent it returns here, and returns null when nothing was
		// started, which is what the back case expects.
		return shadowOf(splash).getNextStartedActivity();
	}

	<T extends Activity> T open(Class<T> type, Intent intent) {
		// A wrong navigation fails here as an assertion instead of silently building the wrong
		// screen; an intent with no component would throw instead.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup runs the activity through create, start and resume and makes it visible, so grid
		// cells are laid out before tap reads them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	Intent tap(Activity activity, int position) {
		GridView grid = activity.findViewById(R.id.gridview);
		// getChildAt needs the cell to be laid out. The position is passed as both position and
		// id; MainActivity uses only the position.
		grid.performItemClick(grid.getChildAt(position), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Counts the handles on the app's hdb.sqlite that are still open. */
	int openDatabases(Activity activity) {
		int open = 0;
		// getActiveDatabases is not public, so it is called by reflection; only handles on this
		// app's hdb.sqlite path are counted.
		for (SQLiteDatabase db : ReflectionHelpers.<java.util.List<SQLiteDatabase>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases"))
			if (db.isOpen() && db.getPath().equals(activity.getDatabasePath("hdb.sqlite").getPath()))
				open++;
		return open;
	}

	FinalActivity firstQuestion() {
		// Read inside out: splash, then MainActivity, then the first category, then its list; the
		// first question follows on the next line.
		ListQuestion list = open(ListQuestion.class, tap(open(MainActivity.class, splash(false)), 0));
		return open(FinalActivity.class, tap(list, 0));
	}

	@Test
	public void splashOpensMainActivityUnlessBackIsPressed() {
		assertEquals(MainActivity.class.getName(), splash(false).getComponent().getClassName());
		assertNull(splash(true));
	}

	@Test
	public void categoriesAreListedAndATapOpensTheirQuestions() {
		MainActivity main = open(MainActivity.class, splash(false));
		GridView grid = main.findViewById(R.id.gridview);
		// The bundled Category table holds three rows.
		assertEquals(3, grid.getCount());
		ListQuestion list = open(ListQuestion.class, tap(main, 1));
		assertEquals("सर्वनाम", text(list, R.id.cname));
		grid = list.findViewById(R.id.gridview);
		assertEquals(3, grid.getCount());
		assertEquals("4", ((TextView) grid.getChildAt(0).findViewById(R.id.textView1)).getText());
		assertEquals("सर्वनाम किसे कहते हैं?", ((TextView) grid.getChildAt(0).findViewById(R.id.textView2)).getText());
	}

	@Test
	public void theDatabaseIsPutInPlaceOnlyOnce() {
		MainActivity main = open(MainActivity.class, splash(false));
		// Deleting row 3 from the copied file changes what the next MainActivity reads.
		main.openOrCreateDatabase("hdb.sqlite", Context.MODE_PRIVATE, null).delete("Category", "id=?", new String[] { "3" });
		main = open(MainActivity.class, splash(false));
		// Two cells rather than three show that copyDatabase kept the existing file and did not
		// copy the asset again.
		assertEquals(2, ((GridView) main.findViewById(R.id.gridview)).getCount());
	}

	@Test
	public void aTappedQuestionIsShownWithItsAnswer() {
		FinalActivity question = firstQuestion();
		assertEquals("संज्ञा", text(question, R.id.cname));
		assertEquals("Q No : 1", text(question, R.id.qno));
		assertEquals(QUESTION, text(question, R.id.question));
		assertEquals(ANSWER, text(question, R.id.option1));
		// A freshly opened question starts with a score of zero.
		assertEquals("Score : 0", text(question, R.id.score));
	}

	@Test
	public void nextAndPreviousStepTheQuestionWhereOneExists() {
		FinalActivity question = firstQuestion();
		question.findViewById(R.id.next).performClick();
		assertEquals("संज्ञा के कितने भेद होते हैं?", text(question, R.id.question));
		assertEquals("Q No : 2", text(question, R.id.qno));
		question.findViewById(R.id.previous).performClick();
		// The second press starts from question 1, which has no earlier question, so question 1
		// stays shown.
		question.findViewById(R.id.previous).performClick();
		assertEquals(QUESTION, text(question, R.id.question));
		assertEquals("Q No : 1", text(question, R.id.qno));
		// Every handle FinalActivity opened while stepping must be closed again.
		assertEquals(0, openDatabases(question));
	}

	@Test
	public void shareSendsTheQuestionAndItsAnswer() {
		FinalActivity question = firstQuestion();
		question.findViewById(R.id.share).performClick();
		// Share starts a chooser that wraps the ACTION_SEND intent, so the send intent is read
		// back from EXTRA_INTENT.
		Intent chooser = shadowOf(question).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(QUESTION + "\nSaid by : " + ANSWER
				+ "\nFor More Download this App : https://play.google.com/store/apps/details?id=daldevik.com.hindivyakaran",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
