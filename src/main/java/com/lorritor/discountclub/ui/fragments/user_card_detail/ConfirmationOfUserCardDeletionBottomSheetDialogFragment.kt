/*
 * Shows a bottom sheet that asks the user to confirm deleting one of their cards. The presenter is
 * taken from the Koin scope together with the navigation arguments, so it knows which card is
 * meant. The delete button hands the click to the presenter, and the cancel button only dismisses
 * the sheet. When the presenter reports the card removed through showUserCardRemoved, the
 * activity-scoped NavigationActionsViewModel returns the user to their card list. Tapping outside,
 * pressing Back and dragging down are all switched off, which leaves the user only the two
 * buttons.
 */
package com.lorritor.discountclub.ui.fragments.user_card_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.ConfirmationOfUserCardDeletionFragmentBinding
import com.lorritor.discountclub.mvp.presenters.base.NavigationActionsViewModel
import com.lorritor.discountclub.mvp.presenters.user_card_detail.ConfirmationOfUserCardDeletionPresenter
import com.lorritor.discountclub.mvp.views.user_card_detail.ConfirmationOfUserCardDeletionView
import com.lorritor.discountclub.ui.fragments.base.BaseBottomSheetDialogFragment
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddingBottom
import com.lorritor.extensions.view.delegates.viewBinding
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

/**
 * Фрагмент подтверждения удаления карты
 */
class ConfirmationOfUserCardDeletionBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment(),
    ConfirmationOfUserCardDeletionView
{
    // Views
    private val binding by viewBinding(ConfirmationOfUserCardDeletionFragmentBinding::bind)

    // Presenter
    private val presenter by moxyPresenter {
        getKoinScope()
            .get<ConfirmationOfUserCardDeletionPresenter> {
                // The args delegate reads the fragment's arguments through fromBundle, so a
                // missing or null card_id makes creating the presenter fail with
                // IllegalArgumentException.
                val args: ConfirmationOfUserCardDeletionBottomSheetDialogFragmentArgs by navArgs()
                // The parsed arguments go to Koin as the presenter's construction parameter.
                parametersOf(args)
            }
    }

    // View Model
    private val navigationActionsViewModel: NavigationActionsViewModel by activityViewModels()

    // -------------------------------------------------
    //           Жизненный цикл - override
    // -------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        R.layout.confirmation_of_user_card_deletion_fragment,
        container,
        false
    )

    // The setup steps run only once the view exists, because each of them touches binding.root or
    // the dialog.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupInsets()

        // DialogFragment builds its dialog before it inflates the view, so dialog is already set
        // here.
        setupDialog()

        // Cancel calls dismiss without calling the presenter, so no deletion is requested. Delete
        // only reports the click, and navigation waits for showUserCardRemoved.
        setupListeners()
    }

    // -------------------------------------------------
    // Отображение вью
    // -------------------------------------------------

    /**
     * Возврат к списку карт пользователя
     */
    override fun showUserCardRemoved() {
        // Возврат к списку карт пользователя
        navigationActionsViewModel.navigateToUserCards()
    }

    // -------------------------------------------------
    //           Приватные методы
    // -------------------------------------------------

    /**
     * Установка обработчиков для SystemUi
     */
    private fun setupInsets() = with(InsetsExtension) {
        // Whenever insets arrive, the callback passes them to addSystemUiPaddingBottom on the same
        // root view.
        binding.root.setupInsets {
            binding.root.addSystemUiPaddingBottom(it)
        }
    }

    /**
     * Устанавка свойств диалога
     */
    private fun setupDialog() {
        // Запрет закрытия диалога по клику за его пределами или по кнопкке "Назад"
        dialog?.setCancelable(false)

        // Запрет драга диалога вниз
        val bottomSheetDialog = (dialog as BottomSheetDialog)
        // The cast requires the base class to supply a BottomSheetDialog, because only that type
        // exposes the behaviour object.
        val bottomSheetBehaviour = bottomSheetDialog.behavior

        // This blocks swipe-to-dismiss, which setCancelable does not cover.
        bottomSheetBehaviour.isDraggable = false
    }

    /**
     * Установка обработчиков на кнопки
     */
    private fun setupListeners() {
        // Обработчик кнопки отмены
        binding.cancelButton.setOnClickListener { dismiss() }

        // Обработчик кнопки удаления карты
        binding.deleteButton.setOnClickListener { presenter.onConfirmDeletionClicked() }
    }
}
