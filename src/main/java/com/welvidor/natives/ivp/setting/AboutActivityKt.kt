@file:JvmName("AboutActivityKt")

package com.welvidor.natives.ivp.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.request.AgreementUrls.getPrivacyPolicyUrl
import app.request.AgreementUrls.getUserAgreementUrl
import app.util.Logger
import com.welvidor.natives.ivp.R
import login.util.LinkSpans

@Composable
fun AboutPage(versionString: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.imi_content_background))
            .padding(top = 180.dp, bottom = 44.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.logo_dark),
            contentDescription = "about logo",
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = versionString,
            color = colorResource(id = R.color.imi_text_color),
            fontSize = 12.sp,
        )

        Spacer(
            modifier = Modifier.weight(weight = 1f)
        )

        Text(
            text = stringResource(id = R.string.imi_about_copyright),
            color = colorResource(id = R.color.imi_text_color),
            fontSize = 12.sp,
        )

        // The app name is the unlinked prefix of the agreement sentence.
        ProtocolText(stringResource(id = R.string.app_name_ivp))
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewAboutPage() {
    // The hard-coded label is only for the IDE preview; at runtime the activity passes the
    // formatted resource string.
    AboutPage(versionString = "版 本：8.5.0")
}

@Composable
fun ProtocolText(prefix: String) {
    val annotatedText = buildAnnotatedString {
        append(prefix)

        // The URL is resolved from the current context during composition and stored as the
        // annotation item that the click handler later opens.
        val regsiterUrl = getUserAgreementUrl(LocalContext.current)
        // Left open until the end, so it also covers the privacy part; clicks check PRIVACY first
        pushStringAnnotation(tag = "REGISTER URL", annotation = regsiterUrl)
        withStyle(
            style = SpanStyle(color = Color.Blue)
        ) {
            append("《用户注册协议》")
        }

        append("和")

        val privacyUrl = getPrivacyPolicyUrl(LocalContext.current)
        pushStringAnnotation(tag = "PRIVACY URL", annotation = privacyUrl)
        withStyle(
            style = SpanStyle(color = Color.Blue)
        ) {
            append("《用户隐私协议》")
        }
        pop()
    }

    // With an n-character prefix, register spans n to the end and privacy starts at n+9 (8 title
    // characters plus 和). A tap at n+10 matches both and opens privacy, a tap on 和 at n+8 opens
    // register, and a tap in the prefix matches nothing.
    ClickableText(
        text = annotatedText,
        style = TextStyle.Default.copy(
            color = colorResource(id = R.color.imi_text_color),
            fontSize = 12.sp,
        ),
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "PRIVACY URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                Logger.i("offset: $offset, annotation: $it")
                LinkSpans.openWebView(it.item)
                // Returning here ends the handler, so a tap on the privacy title never also opens
                // the overlapping register URL.
                return@ClickableText
            }

            annotatedText.getStringAnnotations(
                tag = "REGISTER URL",
                start = offset,
                end = offset
            ).firstOrNull()?.let {
                Logger.i("offset: $offset, annotation: $it")
                LinkSpans.openWebView(it.item)
                return@ClickableText
            }
        },
    )
}
