/*
 * Shows one Vehicle as a profile card page. The vehicle comes either from the fragment's arguments
 * or later from the activity-scoped SearchResultsViewModel. A page built with newInstance(null)
 * starts with a faded, disabled confirm button and fills in when businessDetailsLiveData emits,
 * unless the hosting SearchResultsActivity reports it as the last page. Taps on the avatar, stars
 * or title publish the bound vehicle to pendingBusinessRequest, while the confirm button publishes
 * to confirmedUseCase. The host must be a SearchResultsActivity, since it is cast without a type
 * check.
 */
package app.searchresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.models.Vehicle
import app.ui.binding.ProfileCardBinding
import app.util.CircleTransform
import app.util.onClick
import com.solvilio.user.R
import com.solvilio.user.ui.screens.searchResultsScreen.SearchResultsActivity

class BizDetailsFragment : Fragment() {
    private val tag: String = BizDetailsFragment::class.java.simpleName
    /**
     * The model is scoped to the hosting activity, so every page in that activity shares one
     * instance and its LiveData. Being lazy, it is first resolved in onViewCreated or on a click,
     * after the fragment is attached.
     */
    private val viewModel: SearchResultsViewModel by lazy { ViewModelProvider(requireActivity())[SearchResultsViewModel::class.java] }
    private var bizDetails: Vehicle? = null
    private var binding: ProfileCardBinding? = null

    /**
     * This throws a NullPointerException if called before onCreateView has set binding.
     */
    private fun getBinding() = binding!!

    companion object {

        /**
         * The vehicle is stored under the "bizDetails" key that onViewCreated reads back. Passing
         * null yields a page whose confirm button starts disabled.
         */
        fun newInstance(businessDetails: Vehicle?): BizDetailsFragment {
            val itemFragment = BizDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("bizDetails", businessDetails)
            itemFragment.arguments = bundle
            return itemFragment
        }
    }

    private fun submitPendingBusiness() {
        // Nothing is sent until a vehicle has been bound, either from arguments or from
        // businessDetailsLiveData.
        if (bizDetails != null) {
            viewModel.pendingBusinessRequest.value = bizDetails
        }
    }

    /**
     * This runs for each emission of businessDetailsLiveData, including the latest value LiveData
     * redelivers when the observer registers. The bizDetails null check makes a page bind at most
     * once, so pages that got a vehicle through arguments keep it.
     */
    private fun onBusinessReceived(businessDetails: Vehicle?) {
        if (businessDetails != null) {
            val activity = activity
            if (activity != null) {
                val manager = activity as SearchResultsActivity
                // Bind only if nothing is bound yet and this is not the last page
                if (bizDetails == null && !manager.isLastFragment(this)) {
                    bizDetails = businessDetails
                    bindBusinessDetails(businessDetails)
                }
            }
        }
    }

    private fun bindBusinessDetails(businessDetails: Vehicle) {
        val binding = getBinding()

        if (businessDetails.batteryLevel != -1) {
            binding.titleText.text = businessDetails.batteryLevel.toString()
        }
        binding.subtitleText.text = businessDetails.fuelType
        binding.detailText.text = businessDetails.model
        if (businessDetails.batteryLevel != -1) {
            binding.titleText.text = businessDetails.batteryLevel.toString()
        }
        binding.subtitleText.text = businessDetails.fuelType
        binding.detailText.text = businessDetails.model
        binding.firstLine.setIconAndText(businessDetails.make, -1)
        // A three-character rating text gets a trailing zero, so "4.5" becomes "4.50"; other
        // lengths pass through unchanged.
        val ratingValue = businessDetails.nickname.toString().let {
            if (it.length == 3) "${it}0" else it
        }
        // The second argument is true only when batteryLevel is above zero.
        binding.ratingStars.setRating(ratingValue, businessDetails.batteryLevel > 0)
        val context = context
        if (context != null) {
            binding.secondLine.setIconAndText(businessDetails.formatPriceLabel(context.applicationContext), -1)
            // When a context is available, this replaces the batteryLevel text set above, so
            // titleText ends up showing the capacity count from formatBidCount.
            binding.titleText.text = businessDetails.formatBidCount(context.applicationContext)
            binding.scoreText.text = context.getString(R.string.booking_count) + " " + businessDetails.plate
        }

        // Business avatar
        binding.avatarImage.loadImage(
            businessDetails.color,
            businessDetails.doorCount,
            R.dimen.job_bid_avatar_height,
            R.dimen.job_bid_avatar_width,
            CircleTransform(),
            true
        )
        // Confirm button
        binding.actionButton.setBackgroundResource(R.drawable.button_shape_primary_enabled)
        // The enabled state is restored here because onViewCreated disables the button for a page
        // created without a vehicle, which may later be bound through onBusinessReceived.
        binding.actionButton.isClickable = true
        binding.actionButton.isEnabled = true
        binding.actionButton.alpha = 1.0F

        // Listeners are set on every bind and capture this vehicle, so a confirm tap sends the
        // vehicle that was bound rather than re-reading bizDetails.
        binding.actionButton.onClick { onConfirmClick(businessDetails, it) }
        binding.avatarImage.onClick { onFaceClick(it) }
        binding.ratingStars.onClick { onStarsClick(it) }
        binding.titleText.onClick { onReviewsClick(it) }
    }

    private fun onStarsClick(view: View) {
        submitPendingBusiness()
    }

    private fun onReviewsClick(view: View) {
        submitPendingBusiness()
    }

    private fun onConfirmClick(businessDetails: Vehicle, view: View) {
        val activity = activity
        if (activity != null) {
            // Only the page the activity reports as current forwards a confirm tap; taps on any
            // other page do nothing.
            val viewer = activity as SearchResultsActivity?
            if (viewer != null && viewer.isCurrentFragment(this)) {
                viewModel.confirmedUseCase.value = businessDetails
            }
        }
    }

    private fun onFaceClick(view: View) {
        submitPendingBusiness()
    }

    // Fragment callbacks
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without attaching; the fragment manager adds the returned root to
        // container.
        binding = ProfileCardBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial data binding
        val arguments = arguments
        if (arguments != null) {
            val parcelable = arguments.getParcelable<Vehicle?>("bizDetails")
            // A missing key and a null parcel both lead to the disabled-button branch.
            if (parcelable != null) {
                bizDetails = parcelable
                bindBusinessDetails(parcelable)
            } else {
                getBinding().actionButton.setBackgroundResource(R.drawable.button_shape_primary_disabled)
                getBinding().actionButton.isClickable = false
                getBinding().actionButton.isEnabled = false
                getBinding().actionButton.alpha = 0.3F
            }
        }
        // Monitor business details data
        viewModel.businessDetailsLiveData.observe(viewLifecycleOwner) { businessDetails -> onBusinessReceived(businessDetails) }
    }
}
