/*
 * Builds a Compose screen where the user picks one of four preset questions and types an answer
 * for it. QuestionContent keeps no state of its own. It reads the selected type and the answer
 * text from QuestionState and reports each choice, keystroke and confirm tap back through onEvent
 * as ThemeUiEvent values, so the caller must update that state for the screen to change.
 * QuestionOptions draws the radio list from the shared questionOptions table and turns a tap into
 * a QuestionType. The layout stacks a tab bar, a scrolling middle section, then the button and the
 * caller's content underneath.
 */
package paywall.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.settings.listeners.QuestionType
import state.QuestionState

import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.components.input.AppTextField
import tr.com.sytavex.common.compose.components.radio.AppRadioButton
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.components.topbar.AppTabBar
import tr.com.sytavex.common.compose.theme.CustomColors
import tr.com.sytavex.common.compose.theme.customColors
import com.jallania.applockpro.R

/**
 * The list order is the order the radio buttons appear. Each entry pairs the QuestionType sent
 * back on selection with the string resource shown as its label, so a type missing from this list
 * can never be chosen on this screen.
 */
val questionOptions =
    listOf(
        QuestionOption(
            type = QuestionType.QUESTION_TEACHER,
            text = R.string.app_poor_favorite_teacher
        ),
        QuestionOption(
            type = QuestionType.QUESTION_MOVIE,
            text = R.string.app_poor_favorite_movie
        ),
        QuestionOption(
            type = QuestionType.QUESTION_PET,
            text = R.string.app_poor_pet_name
        ),
        QuestionOption(
            type = QuestionType.QUESTION_MAGIC_WORD,
            text = R.string.app_poor_magic_word
        ),
    )

/**
 * The answer field and the radios show only what state holds, so if the caller ignores
 * AnswerChanged, the typed text is lost on the next recomposition.
 */
@Composable
fun QuestionContent(
    state: QuestionState,
    onEvent: (ThemeUiEvent) -> Unit,
    onBack: () -> Unit,
    // Rendered below the confirm button.
    bottomContent: @Composable () -> Unit,
) {
    val colors: CustomColors = MaterialTheme.customColors

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = colors.surface,
                    shape = RectangleShape,
                ),
    ) {
        // onBack goes straight to the tab bar, and this screen does nothing else before leaving.
        AppTabBar(stringResource(R.string.app_open_question), onBack)

        // weight(1f) gives this column all the height left after the tab bar, button and bottom
        // content. Only the middle section scrolls, while the button stays on screen.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 18.dp),
        ) {
            Spacer(Modifier.height(20.dp))
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.question_title),
                type = AppTextType.HEADLINE_M,
                color = colors.tertiary,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(16.dp))
            // Selection makes a round trip. A tap emits Select with the tapped type, and the radio
            // shows as checked only once state.type comes back equal to it.
            QuestionOptions(
                type = state.type,
                onSelected = { onEvent(ThemeUiEvent.Select(it)) },
            )
            Spacer(Modifier.height(20.dp))
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.app_security_answer),
                type = AppTextType.TITLE_M,
                color = colors.tertiary,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(8.dp))
            // This call passes no keyboard action, so the Done key only changes how the keyboard
            // looks. Confirm is sent only by the button below.
            AppTextField(
                value = state.answer,
                onValueChange = { onEvent(ThemeUiEvent.AnswerChanged(it)) },
                placeholder = stringResource(id = R.string.type_your_answer),
                keyboardOptions =
                    KeyboardOptions(
                        capitalization = KeyboardCapitalization.Sentences,
                        imeAction = ImeAction.Done,
                    ),
                shape = RoundedCornerShape(8.dp),
                height = 60.dp,
                elevation = 0.dp,
                borderWidth = 1.dp,
                borderColor = colors.outline,
                containerColor = colors.onSecondary,
                placeholderColor = colors.outlineVariant40,
                type = AppTextType.BODY_M,
                placeholderType = AppTextType.BODY_M,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(8.dp))
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.question_title_description),
                type = AppTextType.BODY_S,
                color = colors.outlineVariant40,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(24.dp))
        }

        // Confirm carries no data, so its handler must read the question type and answer from its
        // own state. Nothing here blocks the tap when the answer is empty.
        AppButton(
            text = stringResource(id = R.string.common_lets_start),
            type = AppButtonType.PRIMARY,
            onClick = { onEvent(ThemeUiEvent.Confirm) },
            cornerRadius = 8.dp,
            modifier = Modifier.padding(horizontal = 18.dp),
        )
        Spacer(Modifier.height(24.dp))
        bottomContent()
    }
}

/**
 * Shows one radio for each questionOptions entry. The four listed types are distinct, so at most
 * one radio is checked, and none is checked when type matches no entry.
 */
@Composable
fun QuestionOptions(
    type: QuestionType,
    onSelected: (QuestionType) -> Unit,
) {
    val colors: CustomColors = MaterialTheme.customColors

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = colors.surface,
                    shape = RectangleShape,
                ),
    ) {
        // With type = QUESTION_PET, only the third entry gets selected = true, and tapping the
        // first calls onSelected(QUESTION_TEACHER). Containers and borders are transparent and the
        // text colour is the same in both states, so selection shows only through the radio
        // indicator.
        questionOptions.forEach { option ->
            AppRadioButton(
                text = stringResource(id = option.text),
                selected = (type == option.type),
                onClick = { onSelected(option.type) },
                containerColor = Color.Transparent,
                selectedContainerColor = Color.Transparent,
                borderColor = Color.Transparent,
                selectedBorderColor = Color.Transparent,
                textColor = colors.tertiary,
                selectedTextColor = colors.tertiary,
                type = AppTextType.TITLE_M,
            )
        }
    }
}
