/*
 * Shows a login message screen whose texts come from the text1 and text2 intent extras. The sign
 * button is always wired; the partner button is wired only when a second text is given.
 */
package cz.garrolix.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class UnknownLogin extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		//aby se nezobrazoval titulek appky ve fullscreenu
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.unknown_login);
		TextView lab1= (TextView)findViewById(R.id.TextView01);
		TextView lab3=(TextView)findViewById(R.id.TextView03);
		
		Bundle bundle = getIntent().getExtras();
		String text1 = "";
		String text2 = "";
		if (bundle != null) {
		   text1 = bundle.getString("text1");
		   text2 = bundle.getString("text2");
		}
		lab1.setText(text1);
		Button pButton=(Button) findViewById(R.id.partneri_button);
		// An empty second text hides its label and the partner button together, as when the intent
		// carries no extras at all.
		if (!"".equals(text2)){
			lab3.setText(text2);
			
			pButton.setOnClickListener(new PartnerButtonListener(this));
		}else{
			lab3.setVisibility(View.GONE); 
			pButton.setVisibility(View.GONE);
		}
		
		Button sButton=(Button) findViewById(R.id.sign_button);
		sButton.setOnClickListener(new SignButtonListener(this));
		}
}
