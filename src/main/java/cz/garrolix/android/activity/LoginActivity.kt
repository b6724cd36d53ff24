/*
 * Builds the sign-in screen: each big button gets its DetailButton look and a click action that
 * checks the fields before calling the view model, leaving server work to it. The view model's
 * LiveData values drive the progress indicator, the message line, the pairing code, the register
 * button and, once signed in, the move to the main screen.
 */
package cz.garrolix.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.R
import cz.garrolix.android.screens.detail.buttons.DetailBigButtonView
import cz.garrolix.android.screens.detail.buttons.DetailButton
import cz.garrolix.android.screens.login.HelpLoginFragment
import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.androidapi.exception.ErrorResponseException
import cz.garrolix.androidapi.exception.UserAccountException
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

/**
 * Sign-in by login and password; more options: pairing by a code confirmed on the web, and
 * registration of an e-mail where the server offers it; help on signing in.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Kept across configuration changes, so observers added again in onCreate get its latest
     * values.
     */
    private val viewModel: LoginActivityViewModel by viewModels()

    private lateinit var login: EditText
    private lateinit var password: EditText
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        login = findViewById(R.id.loginName)
        password = findViewById(R.id.loginPassword)
        message = findViewById(R.id.loginMessage)

        button(R.id.loginSignIn, DetailButton.LoginButton(getString(R.string.login_sign_in))) {
            // The login is trimmed but the password is not, so " user1 " is sent as "user1" while
            // spaces in a password still count.
            val name = login.text.toString().trim()
            val pass = password.text.toString()
            if (name.isEmpty() || pass.isEmpty()) showMessage(getString(R.string.login_empty_fields))
            else viewModel.signIn(name, pass)
        }
        button(R.id.loginMoreOptions, DetailButton.MoreLoginOptionsButton(false)) {
            findViewById<View>(R.id.loginMoreOptionsGroup).visibility = View.VISIBLE
        }
        button(R.id.loginPairNow, DetailButton.PairNowWithLinkButton()) { viewModel.startPairing() }
        button(R.id.loginRegister, DetailButton.RegisterButton()) {
            findViewById<View>(R.id.loginRegisterGroup).visibility = View.VISIBLE
        }
        button(R.id.loginRegisterSend, DetailButton.SignInButton(getString(R.string.login_register_send))) {
            val email = findViewById<EditText>(R.id.loginRegisterEmail).text.toString().trim()
            // An address of only spaces trims to empty and is rejected here without a server call.
            if (email.isEmpty()) showMessage(getString(R.string.login_empty_email)) else viewModel.register(email)
        }
        findViewById<View>(R.id.loginHelp).apply {
            visibility = if (BuildConfig.LOGIN_SHOW_INFORMATION_BUTTON) View.VISIBLE else View.GONE
            setOnClickListener {
                // Added to the back stack, so Back closes the help before it leaves the screen.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.loginHelpContainer, HelpLoginFragment())
                    .addToBackStack(null)
                    .commit()
            }
        }

        viewModel.loading.observe(this) { findViewById<View>(R.id.loginProgress).visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.error.observe(this) { showMessage(errorText(it)) }
        viewModel.pairingCode.observe(this) {
            findViewById<TextView>(R.id.loginPairingCode).text = it?.let { code -> getString(R.string.login_pairing_code, code) }
        }
        viewModel.pairingState.observe(this) { if (!it.success) showMessage(getString(R.string.login_pairing_failed)) }
        viewModel.registration.observe(this) {
            // Shown only when the build allows registration and the server reports it enabled;
            // either one false hides it.
            findViewById<View>(R.id.loginRegister).visibility =
                if (BuildConfig.LOGIN_SHOW_REGISTER_BUTTON && it.enabled) View.VISIBLE else View.GONE
        }
        viewModel.registrationResult.observe(this) {
            // The server's own message comes first; without one, the status picks the done or
            // failed text.
            showMessage(it.message ?: getString(if (it.status) R.string.login_register_done else R.string.login_register_failed))
        }
        viewModel.signedIn.observe(this) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing drops this screen, so Back from the main screen does not return to
            // sign-in.
            finish()
        }
    }

    private fun button(id: Int, button: DetailButton, onClick: () -> Unit) {
        findViewById<DetailBigButtonView>(id).apply {
            bind(button)
            setOnClickListener { onClick() }
        }
    }

    private fun showMessage(text: String) {
        message.text = text
        message.visibility = View.VISIBLE
    }

    private fun errorText(error: Throwable): String {
        // An ErrorResponseException carries the code itself, the API and account exceptions carry
        // it as their message, and any other error yields a code only through an
        // ErrorResponseException cause.
        val code = when (error) {
            is ErrorResponseException -> error.error
            is ApiCallException, is UserAccountException -> error.message
            else -> error.cause?.let { (it as? ErrorResponseException)?.error }
        }
        // For example "disabled" gets its own text, any other code shows in the generic error
        // text, and only without a code does an IOException, itself or as cause, mean no
        // connection.
        return when {
            code == "bad login" -> getString(R.string.login_wrong_credentials)
            code == "disabled" -> getString(R.string.login_account_disabled)
            code != null -> getString(R.string.login_error, code)
            error is IOException || error.cause is IOException -> getString(R.string.login_no_connection)
            else -> getString(R.string.login_error, error.message.orEmpty())
        }
    }
}
