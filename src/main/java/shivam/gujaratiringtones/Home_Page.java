/*
 * Shows three category images, and tapping one opens Index_Listview with the "Page" extra set to
 * "All", "Bhajan" or "Garba". Each tap finishes this activity right after starting the list, so
 * Home_Page is not left on the back stack, and Index_Listview's back handling starts a fresh
 * Home_Page instead.
 */
package shivam.gujaratiringtones;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Home_Page extends Activity
{
	ImageView home_all_img,home_bhajan_img,home_garba_img;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);
		home_all_img=findViewById(R.id.home_all_img);
		home_bhajan_img=findViewById(R.id.home_bhajan_img);
		home_garba_img=findViewById(R.id.home_garba_img);
		
		home_all_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(Home_Page.this, Index_Listview.class);
				i.putExtra("Page", "All");
				startActivity(i);
				finish();
			}
		});
		home_bhajan_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(Home_Page.this, Index_Listview.class);
				i.putExtra("Page", "Bhajan");
				startActivity(i);
				finish();
			}
		});
		home_garba_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i = new Intent(Home_Page.this, Index_Listview.class);
				i.putExtra("Page", "Garba");
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// Back simply closes the home screen; with this activity finished after each tap, nothing
		// of this app sits beneath it.
		finish();
	}
}
