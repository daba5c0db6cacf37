/*
 * Shared base for screens built on a ViewBinding. The constructor takes the binding's
 * three-argument inflate function. onCreateView builds a new binding each time, and onViewCreated
 * calls init and then onSubscribeObserver. Every subclass gets the same activity-wide view model
 * and a navigation controller looked up on demand.
 */
package com.prirarel.videoplayer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.prirarel.videoplayer.ui.HomeViewModel

/**
 * Inflates the screen's binding and then calls init and onSubscribeObserver. The binding is kept
 * after the view is destroyed, since HomeFragment hands the same root back. homeViewModel belongs
 * to the activity, so every screen sees the same lists and permission state.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Reading this before the first onCreateView throws UninitializedPropertyAccessException;
     * after that it is replaced on every view creation.
     */
    lateinit var binding: VB

    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Looked up again on every read, never cached, so it follows whichever navigation host
     * currently holds the fragment.
     */
    val navController: NavController?
        get() = findNavController()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A pager page is shown in the pager's own frame, not in a container: a view made again
        // when its screen comes back takes the old view's place there.
        val frame = if (::binding.isInitialized) binding.root.parent as? ViewGroup else null
        // attachToParent is false because the fragment manager adds the returned root itself;
        // attaching here too would add it twice.
        binding = inflate(inflater, container, false)
        // On first creation frame is null and nothing is moved; later the old root's frame is
        // emptied and holds only the new root.
        frame?.apply { removeAllViews(); addView(binding.root) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first, so views are set up before observers can push data into them.
        init(view)
        onSubscribeObserver(view)
    }

    abstract fun init(view: View)

    abstract fun onSubscribeObserver(view: View)
}
