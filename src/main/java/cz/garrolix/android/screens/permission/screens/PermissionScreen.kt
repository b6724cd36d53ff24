/*
 * Lays out the permission sheet body in one centred column: a looping animation, a translated
 * title, one check button per PermissionItem and a close button. Each button's tap goes straight
 * to the lambda it was given. The screen therefore holds no state of its own and shows whatever
 * granted flags the caller passes in. Recomposing with new items redraws the checks.
 */
package cz.garrolix.android.screens.permission.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.garrolix.android.components.PrimaryButtonColor
import com.garrolix.android.components.PrimaryButtonTransparent
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.components.compose.CheckButton
import cz.garrolix.android.screens.permission.PermissionItem
import theme.gray200

@Composable
fun PermissionScreen(
    stringProvider: StringProvider,
    closeOnClick: () -> Unit,
    permissionItems: List<PermissionItem>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The composition loads asynchronously, and composition.value stays null until loading
        // finishes.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.marketing_messages_empty_state_anim))
        // Modifiers apply in order, so the 150 dp box already contains the 32 dp top padding.
        // scale(1.75f) then enlarges the drawn result past that box without changing its layout
        // size.
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .size(150.dp)
                .padding(top = 32.dp)
                .scale(1.75f),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center
        )
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp),
            text = tr(stringProvider, Translation.NOTIFICATIONS_SHEET_TITLE),
            color = gray200,
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center
        )

        // The first item gets 48 dp to set the list apart from the title, and later items get 8
        // dp. Three items, for example, sit 48, 8 and 8 dp below what precedes them.
        permissionItems.forEachIndexed { index, item ->
            CheckButton(
                modifier = Modifier.padding(top = if (index == 0) 48.dp else 8.dp),
                onClick = item.request,
                title = item.title,
                isChecked = item.isGranted,
                stringProvider = stringProvider,
            )
        }

        // Always shown, whatever the permission states are; a tap only calls closeOnClick.
        PrimaryButtonTransparent(
            modifier = Modifier.padding(top = 48.dp),
            text = tr(stringProvider, Translation.CLOSE),
            onClick = closeOnClick,
            PrimaryButtonColor.Secondary
        )
    }
}
