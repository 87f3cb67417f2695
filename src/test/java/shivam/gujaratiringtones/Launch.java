/*
 * Resolves the activity that the manifest declares for MAIN and LAUNCHER in this package, starts
 * it under Robolectric and prints its view tree to standard output. HomeAndListTest shares
 * launcherIntent, so both begin from the same resolved component. start loads the class by the
 * resolved name, and print walks the tree depth first.
 */
package shivam.gujaratiringtones;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: opens the manifest's launcher activity and prints its screen.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** The launcher activity's Intent, as the home screen would build it from the manifest. */
	static Intent launcherIntent() throws ClassNotFoundException {
		// setPackage limits resolution to this app, so no other package's launcher can match.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("shivam.gujaratiringtones");
		// get(0) takes the first match and throws IndexOutOfBoundsException if no launcher
		// activity is declared.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		// setClassName turns the implicit Intent into an explicit one aimed at the resolved
		// activity.
		return main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
	}

	@Test
	public void start() throws Exception {
		Intent intent = launcherIntent();
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println("Started " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
		// android.R.id.content is the frame that holds the activity's own layout, so the printout
		// starts at the app's views.
		print(activity.findViewById(android.R.id.content), "  ");
	}

	static void print(View view, String indent) {
		// The resource name is looked up only for views that have an id; views without one print
		// no name.
		String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
		// TextViews show their text in quotes, and other views show their content description in
		// brackets when they have one.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
				: view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
		System.out.println(indent + id + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			// Each level of children is indented two more spaces, which gives an outline of the
			// hierarchy.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
