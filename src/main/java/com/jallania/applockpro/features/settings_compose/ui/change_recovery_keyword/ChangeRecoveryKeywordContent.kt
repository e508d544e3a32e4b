package com.jallania.applockpro.features.settings_compose.ui.change_recovery_keyword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.biometric3.BiometricSettingsViewModel
import app.settings.listeners.saveRecoveryAnswer
import com.jallania.applockpro.R
import tr.com.sytavex.common.applock_common.utils.QuestionSecurity as QuestionType
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.buttons.AppButtonType
import tr.com.sytavex.common.compose.components.input.AppTextField
import tr.com.sytavex.common.compose.components.radio.AppRadioButton
import tr.com.sytavex.common.compose.components.toolbar.AppToolbar

/** Question label of each recovery question, in the order the view-based screen lists them. */
private val recoveryQuestions = listOf(
    QuestionType.QUESTION_TEACHER to R.string.app_poor_favorite_teacher,
    QuestionType.QUESTION_MOVIE to R.string.app_poor_favorite_movie,
    QuestionType.QUESTION_PET to R.string.app_poor_pet_name,
    QuestionType.QUESTION_MAGIC_WORD to R.string.app_poor_magic_word,
)

/**
 * Compose recovery-question screen: the question picker, the answer field and save. Saving runs the
 * view-based screen's rule (saveRecoveryAnswer) with the data managers of the sub-setting screens'
 * view model.
 */
@Composable
fun ChangeRecoveryKeywordContent(onNavigateBack: () -> Unit, onSaveSuccess: () -> Unit) {
    val viewModel: BiometricSettingsViewModel = viewModel()
    val context = LocalContext.current
    // The stored question starts selected; an unknown value falls back to the teacher question.
    var question by remember {
        mutableStateOf(QuestionType.values().find { it.name == viewModel.settingsDataManager.secretQuestion } ?: QuestionType.QUESTION_TEACHER)
    }
    var answer by remember { mutableStateOf("") }

    Column {
        AppToolbar(title = stringResource(R.string.change_hidden_answer), onBackClick = onNavigateBack)
        Column(modifier = Modifier.fillMaxWidth().padding(18.dp)) {
            Text(stringResource(R.string.choose_question))
            recoveryQuestions.forEach { (type, label) ->
                AppRadioButton(label = stringResource(label), selected = question == type, onClick = { question = type })
            }
            AppTextField(value = answer, onValueChange = { answer = it }, placeholder = stringResource(R.string.question_title))
            AppButton(text = stringResource(R.string.save), type = AppButtonType.PRIMARY, onClick = {
                val saved = saveRecoveryAnswer(
                    context, answer, question, viewModel.settingsDataManager, viewModel.analyticsFacade, viewModel.themeDataManager,
                )
                if (saved) onSaveSuccess()
            })
        }
    }
}
