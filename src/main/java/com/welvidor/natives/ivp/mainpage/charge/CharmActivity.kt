/*
 * Shows the charm level screen: a card with the user's avatar, nickname, current level and
 * progress toward the next level, followed by a fixed help section explaining how levels are
 * earned. The activity obtains CharmViewModel, turns its LiveData into Compose state and passes
 * the latest CharmInfoModel down through CharmScreen, CharmPage and CharmInfo. Until the view
 * model publishes a value, the model is null and only the app bar and help section appear.
 */
package com.welvidor.natives.ivp.mainpage.charge

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.charm.CharmInfoModel
import app.charm.CharmItemModel
import app.charm.getCharmItems
import coil.compose.rememberImagePainter
import com.welvidor.ivp.core.compose.AppBar
import com.welvidor.ivp.core.theme.AppTheme
import com.welvidor.ivp.core.widget.LinearRoundedProgressIndicator
import com.welvidor.natives.ivp.R
import statusbar.StatusBarUtils

/**
 * 说明：魅力值
 */
class CharmActivity : AppCompatActivity() {
    /**
     * The viewModels() delegate creates the view model lazily on first access, which happens
     * inside setContent; its init block starts the network request.
     */
    private val viewModel: CharmViewModel by viewModels()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CharmActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The LiveData is converted to a Flow inside remember, keyed on the LiveData
                // instance, so recomposition does not rebuild the flow. The initial value is the
                // LiveData's current value, which stays null until the request succeeds.
                val uiState = viewModel.uiStateLiveData
                CharmScreen(
                    model = remember(uiState) { uiState.asFlow() }.collectAsState(uiState.value).value,
                    onNavigationBack = {
                        finish()
                    },
                )
            }
        }
        // Runs after setContent; -0x1 is the ARGB int for opaque white, matching the app bar
        // background.
        StatusBarUtils.setImmersive(this)
        StatusBarUtils.setStatusBarColor(this, -0x1)
    }
}

@Composable
fun CharmScreen(
    model: CharmInfoModel?,
    onNavigationBack: () -> Unit,
) {
    // Stacks the app bar above the page; the back icon calls onNavigationBack, which finishes the
    // activity.
    Column {
        AppBar(
            title = { Text(text = "等级说明") },
            navigationIcon = {
                IconButton(onClick = { onNavigationBack() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null
                    )
                }
            },
            backgroundColor = Color.White
        )
        CharmPage(model)
    }
}

@Composable
fun CharmPage(model: CharmInfoModel?) {
    // The whole page scrolls as one unit, so the background layers scroll along with the content.
    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
    ) {
        // Background layers, drawn underneath the content column
        Column(modifier = Modifier.matchParentSize()) {
            // A 112dp pink gradient strip sits behind the top of the card; the next row fills the
            // remaining height with the page background color.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(112.dp)
                    .background(Brush.verticalGradient(listOf(Color(0xFFFC82CF), Color(0xFFFFEEEE))))
            ) {}

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.imi_new_bg))
            ) {}
        }

        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The card needs server data, so it is left out while the model is null; the help
            // section below always renders.
            if (model != null) {
                CharmInfo(model = model)
            }
            CharmDetail()
        }
    }
}


@Composable
fun CharmDetail(itemList: List<CharmItemModel> = getCharmItems()) {
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .background(Color.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 30.dp)
    ) {
        Text(text = "什么是魅力等级", color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "魅力等级是您在平台魅力的象征，等级越高标识您越受欢迎。",
            color = Color(0xFF3C3C3C),
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(12.dp))

        Text(text = "如何升级", color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Bold)

        Column {
            // Each item becomes one icon-and-text row, in list order.
            itemList.forEach { model ->
                CharmItem(model)
            }
        }


        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "等级&称呼", color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(15.dp))
        // FillWidth scales the table image to the column width and derives its height from the
        // image's aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.charm_table),
            contentDescription = "Charm level table",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
fun CharmItem(model: CharmItemModel) {
    // The icon is vertically centered against the two-line title and description column.
    Row(
        modifier = Modifier
            .padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(id = model.icon),
            contentDescription = "Charm Item icon"
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = model.title, color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Bold)

            Text(
                text = model.desc,
                color = Color(0xFF7F7F7F),
                fontSize = 12.sp
            )
        }
    }
}


@Composable
fun CharmInfo(model: CharmInfoModel) {
    Box(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(listOf(Color(0xFF8964E6), Color(0xFF705BB8))),
                RoundedCornerShape(10.dp)
            )
            .height(128.dp)
            .fillMaxWidth()
    ) {
        Column {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 24.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads the avatar from model.avatar and shows a solid cyan placeholder while
                // the image is loading.
                Image(
                    painter = rememberImagePainter(
                        data = model.avatar,
                        builder = { placeholder(ColorDrawable(android.graphics.Color.CYAN)) }
                    ),
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(text = model.nickname, color = Color.White, fontSize = 14.sp)
                    Text(
                        text = "魅力等级 ${model.currentLevel}",
                        color = Color(0xFFE3CFA2),
                        fontSize = 10.sp
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Converting the divisor to Float makes this a floating-point division: with 30 of 120
            // points the bar gets 0.25.
            val progress = model.currentCharmValue / model.nextLevelCharmValue.toFloat()

            LinearRoundedProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .padding(horizontal = 20.dp),
                color = Color.White,
                backgroundColor = Color.Black
            )

            Row(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 10.dp,
                    end = 20.dp,
                    bottom = 0.dp
                )
            ) {
                // Shows the points still needed; with 30 of 120 points it reads 90. weight(1f)
                // takes the spare width, which pushes the next-level label to the right edge.
                Text(
                    text = "距离升级还差：${model.nextLevelCharmValue - model.currentCharmValue}",
                    color = Color.White,
                    fontSize = 10.sp,
                    modifier = Modifier.weight(1f)
                )
                Text(text = "LV${model.nextLevel}", color = Color.White, fontSize = 10.sp)
            }
        }
    }
}

@Preview
@Composable
fun CharmScreenPreview() {
    AppTheme {
        // A null model previews the screen without the info card, because no network data exists
        // in the preview.
        CharmScreen(null, {})
    }
}
