package com.lorritor.discountclub.ui.fragments.base.bottom_navigation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorritor.discountclub.R
import com.lorritor.discountclub.databinding.BottomNavigationFragmentBinding
import com.lorritor.discountclub.mvp.presenters.base.BottomNavigationAction
import com.lorritor.discountclub.mvp.presenters.base.BottomNavigationActionsViewModel
import com.lorritor.extensions.screen.navigator.ScreenNavigator
import com.lorritor.extensions.view.InsetsExtension
import com.lorritor.extensions.view.addSystemUiPaddings
import kotlinx.coroutines.launch

/**
 * Основной фрагмент приложения с панелью навигации
 * Используется для отображения Bottom Navigation View и NavHostFragment для фрагментов в нижней панели.
 *
 */
class BottomNavigationFragment : Fragment(R.layout.bottom_navigation_fragment) {

    // Биндинг для макета фрагмента.
    private var binding: BottomNavigationFragmentBinding? = null

    private var screenNavigator: ScreenNavigator? = null

    // ViewModel для обработки действий пользователя в bottom bar.
    private val bottomNavigationActionsViewModel: BottomNavigationActionsViewModel by activityViewModels()

    /**
     * Вызывается после создания view фрагмента.
     *
     * @param view Корневое View фрагмента.
     * @param savedInstanceState Сохраняемое состояние фрагмента.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        observeStates()
    }

    /**
     * Вызывается при уничтожении view фрагмента.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Released with the view. Later callbacks see null and do nothing.
        binding = null

        screenNavigator = null
    }

    /**
     * Инициализирует элементы интегрфейса
     */
    private fun initViews() {
        // Инициализация биндинга.
        binding = BottomNavigationFragmentBinding.bind(requireView())

        screenNavigator = ScreenNavigator.getInstance(
            fragment = this,
            navHostFragmentId = R.id.bottom_navigation_fragment_container_view
        )

        // Runs on every destination change, including back-stack pops, so the checked bottom-bar
        // item always follows the screen actually shown.
        screenNavigator?.addOnDestinationChangedListener {
            selectCurrentMenuItem()
        }

        // Подключение слушателя для обработки нажатий в bottom bar.
        binding?.bottomNavigationView?.setOnItemSelectedListener { item ->
            screenNavigator?.switchGraph(graphId = item.itemId)

            // Returning false stops the bar from checking the tapped item itself. The check mark
            // is set only by selectCurrentMenuItem once navigation actually happens.
            false
        }

        setupInsets()
    }

    /**
     * Выбирает текущий пункт меню в нижней навигационной панели.
     * Этот метод сопоставляет текущий идентификатор назначения навигации с путями в нижней панели.
     * Если найден соответствующий пункт меню, то отмечает его как выбранный.
     */
    private fun selectCurrentMenuItem() {
        // If no menu item matches the current destination, the existing selection stays unchanged.
        binding?.bottomNavigationView?.menu?.let { menu ->
            screenNavigator?.findSelectedMenuItemId(menu = menu)?.let { menuItemId ->
                for (index in 0 until menu.size()) {
                    val menuItem = menu.getItem(index)
                    if (menuItemId == menuItem.itemId) {
                        menuItem.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Подписывается на изменения состояния
     */
    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It stops on stop and
            // restarts on the next start, so back events are not handled for a hidden view.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // Подписка на полученные actions от bottom bar.
                launch {
                    observeBottomNavigationActionsState()
                }
            }
        }
    }

    /**
     * Метод подписки на полученные actions от bottom bar.
     */
    private suspend fun observeBottomNavigationActionsState() {
        bottomNavigationActionsViewModel.screenEventFlow.collect { action ->
            // Обработка действия.
            when (action) {
                BottomNavigationAction.OnBackPressed -> {
                    handleOnBackPressedEvent()
                }
            }
        }
    }

    /**
     * Обрабатывает событие нажатие назад
     */
    private fun handleOnBackPressedEvent() {
        // Back events that arrive after onDestroyView are ignored.
        binding ?: return

        val menu = binding?.bottomNavigationView?.menu ?: return

        // The activity finishes only when the navigator reports it should. Otherwise a single
        // entry is popped from the back stack.
        if (screenNavigator?.needCloseActivity(menu = menu) == true) {
            requireActivity().finish()
        } else {
            screenNavigator?.navController?.popBackStack()
        }
    }

    /**
     * Устанавливает необходимые отсупы с учетом разных версий методов работы с ними
     */
    private fun setupInsets() {
        // Below Android R, insets are listened for on the bottom bar. From R on, they are listened
        // for on the root view.
        val listenerView: ViewGroup? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding?.bottomNavigationView
        } else {
            binding?.root
        }

        // Сброс стандартной обработки отступов у нижней панели.
        binding?.bottomNavigationView?.setOnApplyWindowInsetsListener(null)

        // Clears the bar's own padding so the only system-bar padding is the one added to the root
        // in the callback.
        binding?.bottomNavigationView?.setPadding(0, 0, 0, 0)

        // binding is set at the start of initViews before this call, so listenerView is non-null
        // here.
        InsetsExtension.setupInsets(rootView = listenerView!!) { windowInsets ->
            // Скрывает нижнюю панель, пока открыта клавиатура.
            binding?.bottomNavigationView?.visibility =
                if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding?.root?.addSystemUiPaddings(windowInsets)
        }
    }
}
