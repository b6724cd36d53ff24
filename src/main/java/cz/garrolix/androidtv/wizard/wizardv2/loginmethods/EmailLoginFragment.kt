/*
 * Builds the email sign-in step of the setup wizard as a leanback guided step with an email row, a
 * masked password row and a sign-in button that starts disabled. Every way an edit can end runs
 * updateActionsAfterEdit, which enables the button only when both fields hold text, rewrites the
 * row title and restyles the matching description view. The custom stylist gives each row its own
 * view type and, as view holders are created, stores the views that the edit handler later
 * changes. Clicking the enabled button passes email and password to SubmitLoginFragment.
 */
package cz.garrolix.androidtv.wizard.wizardv2.loginmethods

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.app.GuidedStepFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import cz.garrolix.androidtv.BasePresenter
import cz.garrolix.androidtv.R
import cz.garrolix.androidtv.testing.ContentDescriptionHelper
import cz.garrolix.androidtv.util.setTextAppearanceCompat
import cz.garrolix.androidtv.wizard.setup.BaseWizardSetupFragment
import cz.garrolix.androidtv.wizard.wizardv2.BaseGuidedActionsStylist
import cz.garrolix.androidtv.wizard.wizardv2.login.SubmitLoginFragment

/**
 * Action ids 1 to 3 identify the rows, whatever position they hold in the list.
 */
private const val ACTION_ID_EMAIL_EDITABLE = 1L

private const val ACTION_ID_PASSWORD_EDITABLE = 2L

private const val ACTION_ID_DO_SIGN_IN = 3L

/**
 * Number of editable rows whose description views must be collected before firstRowTextViews is
 * published.
 */
private const val TV_COUNT = 2

/**
 * Custom view types given to the stylist; type 1 maps to text view index 0 and type 2 to index 1.
 */
private const val ACTION_TYPE_EMAIL = 1

private const val ACTION_TYPE_PASSWORD = 2

private const val ACTION_TYPE_SIGN_IN = 3

private const val CONTENT_DESC_ID = "login_sign_in_credentials"

private const val EMAIL_DESC = "email"

private const val PASSWORD_DESC = "password"

private const val SIGN_IN_DESC = "sign_in"

/**
 * These positions index both actions and firstRowTextViews, so they rely on the email, password,
 * sign-in order used in onCreateActions.
 */
private const val EMAIL_TV_INDEX = 0

private const val PASSWORD_TV_INDEX = 1

private const val SIGN_IN_BUTTON_INDEX = 2

class EmailLoginFragment : BaseWizardSetupFragment() {
    /**
     * Description views of the email and password rows, assigned only once both view holders
     * exist; read when an edit ends or a title gains focus.
     */
    private lateinit var firstRowTextViews: List<TextView>
    private var signInView: View? = null
    /**
     * Collects description views as view holders are created, which may happen in any order.
     */
    private val firstRowTextViewsTemp = arrayOfNulls<TextView>(TV_COUNT)

    /**
     * Title, a description naming the website, an empty breadcrumb and no icon.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
                getString(R.string.wizard_login_sign_in_title),
                getString(R.string.wizard_login_email_description, getString(R.string.website)),
                "",
                null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // An empty editTitle makes the editor open blank while the title shows placeholder text;
        // the email input type applies to both title and description editing.
        val emailAction = GuidedAction.Builder(activity)
                .id(ACTION_ID_EMAIL_EDITABLE)
                .title(R.string.wizard_login_email_action_description)
                .editTitle("")
                .description(R.string.wizard_login_email_action_title)
                .editable(true)
                .editInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .build()

        val passwordAction = GuidedAction.Builder(activity)
                .id(ACTION_ID_PASSWORD_EDITABLE)
                .title(R.string.wizard_login_password_action_description)
                .editTitle("")
                .description(R.string.wizard_login_password_action_title)
                .editable(true)
                .editInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                .descriptionEditInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                .build()

        // Stays disabled until updateActionsAfterEdit sees both fields filled.
        val doSignInAction = GuidedAction.Builder(activity)
                .id(ACTION_ID_DO_SIGN_IN)
                .title(R.string.wizard_login_do_login_button)
                .enabled(false)
                .build()

        actions.add(emailAction)
        actions.add(passwordAction)
        actions.add(doSignInAction)
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)
        // Only the sign-in row reacts here; the editable rows are handled by the edit callbacks.
        if (action?.id == ACTION_ID_DO_SIGN_IN) {
            // Values come from editTitle, which holds the raw text, since the password row's title
            // shows only bullets.
            val email = actions[EMAIL_TV_INDEX].editTitle.toString()
            val password = actions[PASSWORD_TV_INDEX].editTitle.toString()

            val fragment = SubmitLoginFragment.newInstance(
                    getString(R.string.wizard_email_loading_title),
                    getString(R.string.wizard_login_sign_in_title),
                    getString(R.string.wizard_login_email_description, getString(R.string.website)),
                    email,
                    password
            )

            // Adds the submit step on top of this one.
            GuidedStepFragment.add(fragmentManager, fragment)
        }
    }

    /**
     * A cancelled edit still refreshes the button and the row title, so the screen matches
     * whatever text the action now holds.
     */
    override fun onGuidedActionEditCanceled(action: GuidedAction) {
        super.onGuidedActionEditCanceled(action)
        updateActionsAfterEdit(action)
    }

    override fun onGuidedActionEdited(action: GuidedAction) {
        super.onGuidedActionEdited(action)
        updateActionsAfterEdit(action)
    }

    override fun onGuidedActionEditedAndProceed(action: GuidedAction): Long {
        // The refresh runs before the superclass returns the id that decides where focus moves
        // next.
        updateActionsAfterEdit(action)
        return super.onGuidedActionEditedAndProceed(action)
    }

    private fun updateActionsAfterEdit(action: GuidedAction) {
        val currentActions = actions
        val signInEnabled = currentActions[EMAIL_TV_INDEX].editTitle.isNotEmpty() && currentActions[PASSWORD_TV_INDEX].editTitle.isNotEmpty()
        currentActions[SIGN_IN_BUTTON_INDEX].isEnabled = signInEnabled
        // Makes the adapter rebind the sign-in row so its new enabled state shows.
        notifyActionChanged(SIGN_IN_BUTTON_INDEX)
        val contentDescription = ContentDescriptionHelper.createContentDescriptionWithIdAndEnabled(SIGN_IN_DESC, signInEnabled)
        // signInView is null until the sign-in view holder is created; then only the action itself
        // changes.
        signInView?.contentDescription = contentDescription

        when (action.id) {
            ACTION_ID_EMAIL_EDITABLE -> {
                // A blank entry restores the placeholder label; otherwise the typed email becomes
                // the visible title.
                action.title = if (action.editTitle.isNullOrBlank()) getString(R.string.wizard_login_email_action_description) else action.editTitle
            }
            ACTION_ID_PASSWORD_EDITABLE -> {
                // Each character is shown as a bullet, so "abc" becomes "•••"; input made only of
                // spaces falls back to the placeholder.
                action.title = if (action.editTitle.isBlank()) getString(R.string.wizard_login_password_action_description) else action.editTitle.replace(".".toRegex(), "•")
            }
        }

        // Null for the sign-in row, so only the two editable rows get restyled.
        val tvIndex = editableActionIdToTvIndex(action.id)
        tvIndex?.let { index ->
            val textStyle = when (action.editTitle.isNullOrEmpty()) {
                true -> R.style.ActionTitleStyleDefault
                else -> R.style.ActionTitleStyleModified
            }

            firstRowTextViews[index].setTextAppearanceCompat(textStyle)
        }
    }

    /**
     * Maps a view type to a firstRowTextViews index, e.g. ACTION_TYPE_PASSWORD (2) to 1; any other
     * type, sign-in included, gives null.
     */
    internal fun viewTypeToTvIndex(viewType: Int) = when (viewType) {
        ACTION_TYPE_EMAIL -> EMAIL_TV_INDEX
        ACTION_TYPE_PASSWORD -> PASSWORD_TV_INDEX
        else -> null
    }

    /**
     * Returns a view type only for the two editable ids; the null for other ids lets the stylist
     * fall through to its own cases.
     */
    internal fun editableActionIdToViewType(actionId: Long) = when (actionId) {
        ACTION_ID_EMAIL_EDITABLE -> ACTION_TYPE_EMAIL
        ACTION_ID_PASSWORD_EDITABLE -> ACTION_TYPE_PASSWORD
        else -> null
    }

    /**
     * Chains both mappings, e.g. id 2 to type 2 to index 1.
     */
    private fun editableActionIdToTvIndex(actionId: Long): Int? {
        return editableActionIdToViewType(actionId)?.let { viewTypeToTvIndex(it) }
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : BaseGuidedActionsStylist() {
            override fun getItemViewType(action: GuidedAction): Int {
                // Editable rows get their own types, sign-in gets 3 and any other row keeps the
                // base type.
                return editableActionIdToViewType(action.id) ?: when (action.id) {
                    ACTION_ID_DO_SIGN_IN -> ACTION_TYPE_SIGN_IN
                    else -> super.getItemViewType(action)
                }
            }

            override fun onProvideItemLayoutId(viewType: Int): Int {
                // Both editable rows share the custom login layout, while sign-in uses the
                // stylist's default layout.
                return viewTypeToTvIndex(viewType)?.let {
                    R.layout.action_custom_login_items
                } ?: when (viewType) {
                    ACTION_TYPE_SIGN_IN -> onProvideItemLayoutId()
                    else -> super.onProvideItemLayoutId(viewType)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val vh = super.onCreateViewHolder(parent, viewType)

                // Only editable rows register a description view and a focus listener.
                viewTypeToTvIndex(viewType)?.let { tvIndex ->
                    // set modified style as focus changed
                    firstRowTextViewsTemp[tvIndex] = vh.descriptionView
                    vh.titleView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            // Focusing a row's title gives its description the modified style at
                            // once; updateActionsAfterEdit reverts it if the edit ends empty.
                            firstRowTextViews[tvIndex].setTextAppearanceCompat(R.style.ActionTitleStyleModified)
                        }
                    }

                    // publish the description views once both editable rows exist
                    val nonNel = firstRowTextViewsTemp.filterNotNull()
                    // After the first time, each further editable holder overwrites its slot and
                    // publishes again, so the list holds the latest views.
                    if (nonNel.size == TV_COUNT) firstRowTextViews = nonNel
                } ?: when (viewType) {
                    ACTION_TYPE_SIGN_IN -> {
                        signInView = vh.itemView
                        // Starts with the disabled description to match the action's initial
                        // state.
                        signInView?.contentDescription = ContentDescriptionHelper.createContentDescriptionWithIdAndEnabled(SIGN_IN_DESC, false)
                    }
                    else -> {
                        // do nothing
                    }
                }

                return vh
            }

            /**
             * Supplies "email" and "password" for the editable rows and nothing for the others.
             */
            override fun getDescriptionByAction(action: GuidedAction) = when (action.id) {
                ACTION_ID_EMAIL_EDITABLE -> EMAIL_DESC
                ACTION_ID_PASSWORD_EDITABLE -> PASSWORD_DESC
                else -> null
            }
        }
    }

    /**
     * This step runs without a presenter.
     */
    override fun createPresenter(): BasePresenter? = null

    override fun getFragmentRootIdForContentDescription() = CONTENT_DESC_ID

    override fun onProvideTheme(): Int {
        return R.style.LoginTheme
    }
}
