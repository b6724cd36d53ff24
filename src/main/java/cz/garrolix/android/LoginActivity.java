package cz.garrolix.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cz.garrolix.android.api.EventType;

import java.util.Observable;
import java.util.Observer;

/** Allows performing of a login in separate screen. On success the credentials are stored and the
  * main activity is switched to the playlist.
  */

public class LoginActivity extends Activity implements Observer {
        
	/** Provides access to API as well as application data. */
	public static cz.garrolix.android.api.ChannelManager session;
	
    // Values for email and password at the time of the login attempt.
    private String login, password;
        
    // UI references.
    private EditText emailField, passwordField;
    private Button signInButton;
    View loginForm;
    View statusView;
    private TextView errorView;
    private TextView statusMessage;
    private boolean inProgress = false;
    	
    /** Controls progress dialog. */     
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            statusView.setVisibility(View.VISIBLE);
            statusView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new ShowProgressAnimListener(this, show));
        
            loginForm.setVisibility(View.VISIBLE);
            loginForm.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new HideProgressAnimListener(this, show));
        } else {
            statusView.setVisibility(show ? View.VISIBLE : View.GONE);
            loginForm.setVisibility(  show ? View.GONE : View.VISIBLE);
        }
    }
    /** Starts the login request. */    
    private void submitLogin() {
		inProgress = true;
		session.login(signInButton, login, password);
    }
    
	/** 
	 * Attempts to sign in the account specified by the login form.
	 * If a field is empty, the errors are presented and no actual login
	 * attempt is made.
	 */
	public void attemptLogin() {
		if (!inProgress) {
	        // Reset errors.
	        emailField.setError(null);
	        passwordField.setError(null);
	
	        // Store values at the time of the login attempt.
	        login = emailField.getText().toString();
	        password = passwordField.getText().toString();
	
	        boolean cancel = false;
	        View focusView = null;
	
	        // Check for a valid password.
	        if (TextUtils.isEmpty(password)) {
	            passwordField.setError(getString(R.string.error_field_required));
	            focusView = passwordField;
	            cancel = true;
	        }
	        
	        // Check for a valid email address.
	        if (TextUtils.isEmpty(login)) {
	            emailField.setError(getString(R.string.error_field_required));
	            focusView = emailField;
	            cancel = true;
	        }
	
	        if (cancel) {
	            // There was an error; don't attempt login and focus the first
	            // form field with an error.
	            focusView.requestFocus();
	        } else {
	            // Show a progress spinner and perform the user login attempt.
	            statusMessage.setText(R.string.login_progress_signing_in);
	            showProgress(true);
	            submitLogin();
	        }
		}
	}		        
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    	
        super.onCreate(savedInstanceState);
        
		session = cz.garrolix.android.api.ChannelManager.getInstance();
        session.addObserver(this);
      
        setContentView(R.layout.activity_login);
        
        errorView = (TextView)findViewById(R.id.textViewError);
        if (this.getIntent().getExtras() != null) {
        	errorView.setText("Přihlášení se nezdařilo. Špatné jméno nebo heslo.");
        }
        else {
        	errorView.setText("");
        }
        
        // Set up the login form.    	
    	login = getIntent().getStringExtra("com.example.android.authenticatordemo.extra.EMAIL");
        emailField = (EditText) findViewById(R.id.email);
        emailField.setText(login);
                
        passwordField = (EditText) findViewById(R.id.password);
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	        emailField.setTextColor(Color.BLACK);	        
	        passwordField.setTextColor(Color.BLACK);	        
        }
        
        loginForm = findViewById(R.id.login_form);
        statusView = findViewById(R.id.login_status);
        statusMessage = (TextView) findViewById(R.id.login_status_message);
       	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
       	emailField.setText(prefs.getString("Login", login));
        passwordField.setText(prefs.getString("Password", password));

        findViewById(R.id.sign_in_button).setOnClickListener(new SignInClickListener(this));	       
      }

	@Override
	protected void onDestroy() {		
		super.onDestroy();	        
        session.deleteObserver(this);		
	}			           
    	            		
	/** Redirects to desired section depending on last network error. */	
	@Override
	public void update(final Observable observable, final Object data) {
        showProgress(false);
        inProgress = false;

        if (session.lastResponse.success) {
			if (session.lastResponse.getRequestType().equals(EventType.LOGIN)) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());	
				SharedPreferences.Editor edit = prefs.edit();
				edit.putString("Login", login);
				edit.putString("Password", password);
				edit.commit();	
				
				try {
					// Makes FullscreenActivity.onResume() rebuild the channel grid.
					FullscreenActivity.reloadPending = true;
					MainActivity.loginButton.setText(login);
					MainActivity.selectSection(MainScreen.PLAYLIST);			
				}
				// MainActivity is not available; start it and close this activity.
				catch (NullPointerException lException) {
					Intent i = new Intent(getBaseContext(), MainActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				}				
			}			
		}
		else {
			if (session.lastResponse.getRequestType().equals(EventType.CONNECTION)) {
	   			AlertDialog alertDialog =  new AlertDialog.Builder(this).create();
   			alertDialog.setTitle(R.string.app_error);
   			alertDialog.setMessage(getResources().getString(R.string.app_err_connection));
   			alertDialog.setIcon(R.drawable.ikona96x96);	
   			alertDialog.setCancelable(false);
   			// Set up the buttons
	    	alertDialog.setButton(DialogInterface.BUTTON1, "OK", new LoginConnectionErrorListener(this));   	     
    	    	alertDialog.show();	
			} 
			else if (session.lastResponse.getRequestType().equals(EventType.LOGIN)) {
				passwordField.setError(getString(R.string.error_incorrect_password));
				passwordField.requestFocus();
			}
            
		}
	}
	
}
