/*
 * Shows a finished job's details, along with either its existing review or a button to start one.
 * The job is loaded through JobPresenter, which calls back into showJob. onCreate reads the job id
 * from an intent built by createIntent and asks the presenter for the job; if there are no extras
 * or the id is not positive, the screen closes. A return from the rating screen under
 * REVIEW_RESULT reloads the job, and hasResult then makes showJob scroll to the review once it is
 * laid out. The presenter is attached only from onStart to onStop, and a job that was not shown
 * before a stop is loaded again on the next start.
 */
package com.solvilio.user.ui.screens.pastJobScreen

import analytics.AnalyticsTracker
import analytics.IconResolver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.activity.BaseActivity2
import app.ui.binding.ReviewScreenBinding
import com.solvilio.user.ui.screens.jobScreen.JobActivity
import com.solvilio.user.ui.screens.rateProScreen.RateProActivity
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import domain.pro.NotificationType
import job.JobMappers
import job.JobPresenter
import job.JobView
import model.Job
import model.NetworkError
import model.Review
import resources.DrawableRes
import resources.ResourceIdsSecondary
import app.models.BookingInfo
import app.util.CircleTransform
import app.util.ViewUtils
import java.util.Locale

class PastJobActivity : BaseActivity2(), JobView {

    private val activityTag = PastJobActivity::class.java.simpleName
    private lateinit var binding: ReviewScreenBinding
    private var fromList = false
    private var jobId = 0L
    private val presenter = JobPresenter(this)
    /**
     * Set once a rating result arrives, so later showJob calls do not reopen the rating screen
     * that the REVIEW extra requested.
     */
    private var reviewSubmitted = false
    /**
     * Also set by a rating result; it makes showJob scroll down to the freshly loaded review.
     */
    private var hasResult = false
    /**
     * Built on the first image load, reused by later loads, and shut down in onDestroy.
     */
    private var imageLoader: Picasso? = null
    private var reloadOnStart = false

    /**
     * Scrolls down by the review view's height, then removes the listener so that later layout
     * passes do not scroll again.
     */
    private fun ViewTreeObserver.scrollToReview(listener: ViewTreeObserver.OnGlobalLayoutListener) {
        binding.scrollView.smoothScrollBy(0, binding.reviewView.height);
        removeGlobalOnLayoutListener(listener)
    }

    private fun setupAddReview(booking: BookingInfo, isWarranty: Boolean) {

        ViewUtils.onClick(binding.actionButton) {

            AnalyticsTracker.trackButtonClick("Start Review", "StartReview ");

            startRateProActivity(booking as Job, false)
        }
    }

    private fun setupContact(useCase: BookingInfo) {
        ViewUtils.onClick(binding.titleText) {
            showAlert(this, useCase.trip.dropoffAddress, useCase.trip.pickupAddress, false)
        }
    }

    /**
     * A null path leaves the image view untouched; a failed load prints the exception and puts the
     * placeholder in place of the circle-cropped image.
     */
    private fun loadProfileImage(imagePath: String?) {
        imagePath?.also {
            (imageLoader ?: Picasso.Builder(this)
                    .listener { picasso, uri, exception -> exception.printStackTrace() }
                    .build().also { imageLoader = it }).load(imagePath)
                    .transform(CircleTransform())
                    .into(binding.iconImage, object : Callback {
                        override fun onError(e: Exception?) {
                            binding.iconImage.setImageResource(DrawableRes.placeholder)
                        }

                        override fun onSuccess() {
                        }
                    })
        }
    }

    private fun startRateProActivity(useCase: BookingInfo, isWarranty: Boolean) {
        // The request code is the only thing onActivityResult checks to know the rating screen has
        // returned.
        startActivityForResult(RateProActivity.createIntent(this, useCase as Job, NotificationType.DEFAULT, isWarranty), REVIEW_RESULT)
    }

    // JobView Implementation
    override fun onRefresh() {
        showProgressBar()
    }

    override fun onRetry() {
        hideProgressBar()
    }

    override fun onReviewChanged(error: NetworkError?) {

    }

    override fun showJob(useCase: BookingInfo) {

        // With jobId 1234 this gives "<label>: 1234"; Locale.ENGLISH keeps the digits Western
        // whatever the device locale.
        binding.labelOne.text = String.format(Locale.ENGLISH, "%s: %d", getString(ResourceIdsSecondary.jobIdLabel), jobId)
        binding.itemOne.setTitleAndIcon(JobMappers.getTitle(useCase), DrawableRes.iconOne)
        binding.itemTwo.setTitleAndIcon(JobMappers.getSubtitle(useCase), DrawableRes.iconTwo)
        binding.itemThree.setTitleAndIcon(JobMappers.getTripTitle(useCase), IconResolver.getCategoryIconRes(useCase.tripCount.toString()))
        binding.itemFour.setTitleAndIcon(JobMappers.getAddressTitle(applicationContext, useCase), DrawableRes.iconFour)
        // getPaymentInfo yields a pair whose first part is the title and second the icon; it is
        // computed twice here.
        binding.itemFive.setTitleAndIcon(JobMappers.getPaymentInfo(applicationContext, useCase).first, JobMappers.getPaymentInfo(applicationContext, useCase).second)
        binding.labelTwo.text = useCase.trip.driverName
        binding.labelThree.text = useCase.note

        loadProfileImage(useCase.trip.vehicleId)

        // A non-null pricing value is treated as the job's review and cast to Review, so the add
        // button is hidden and the review list is shown.
        useCase.pricing?.also {
            binding.actionButton.visibility = View.GONE
            binding.listLayout.visibility = View.VISIBLE

            if (hasResult) {
                val observer = binding.reviewView.getViewTreeObserver()
                // Scroll to the review once, after it has been laid out
                observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        observer.scrollToReview(this)
                    }
                })
            }
            binding.reviewView.setView(it as Review)
        } ?: run {
            binding.listLayout.visibility = View.GONE
            binding.actionButton.visibility = View.VISIBLE

            setupAddReview(useCase, false)

            /* Intent extras */
            if (intent.getBooleanExtra(REVIEW, false) && !reviewSubmitted) {
                startRateProActivity(useCase, true)
            }
        }

        setupContact(useCase)

        // A visible scroll view marks the job as shown, which onStop uses to decide whether to
        // reload on the next start.
        binding.scrollView.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code and data are ignored, so a cancelled rating also sets both flags and
        // reloads the job.
        when (requestCode) {
            REVIEW_RESULT -> {
                reviewSubmitted = true
                hasResult = true
                presenter.loadJob(jobId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReviewScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.extras != null) {
            fromList = intent.getBooleanExtra("fromList", false)

            // Missing ids read as 0, and createIntent defaults to -1; both fail the positive check
            // and close the screen.
            jobId = intent.getLongExtra("jobId", 0)
            if (jobId > 0) {
                presenter.loadJob(jobId)
            } else {
                finish()
            }

            if (shouldRefreshUser()) {
                clearSelection()
            }

        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached only between onStart and onStop; a job not shown before the
        // stop is loaded again.
        presenter.attach(this)
        if (reloadOnStart) presenter.loadJob(jobId)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        // If the stop came before showJob ran, for example while the load was still pending, the
        // scroll view is still hidden, so onStart loads the job again.
        reloadOnStart = binding.scrollView.visibility != View.VISIBLE
    }

    override fun onDestroy() {
        // The image loader is released before the base class tears down the activity.
        imageLoader?.shutdown()
        imageLoader = null
        super.onDestroy()
    }

    companion object {
        const val REVIEW = "WriteReview"
        const val REVIEW_RESULT = 924

        /**
         * fromList, refreshUserDetails and the REVIEW flag are written only when true, so readers
         * fall back to their false defaults. isWarranty is stored under REVIEW, which makes
         * showJob open the rating screen when the job has no review.
         */
        fun createIntent(activity: BaseActivity2, jobId: Long = -1, fromList: Boolean = false, refreshUserDetails: Boolean = false, isWarranty: Boolean = false, origin: NotificationType = NotificationType.DEFAULT): Intent {
            val intent = Intent(activity, PastJobActivity::class.java)

            intent.putExtra("jobId", jobId)
            intent.putExtra("jobType", JobActivity.JobType.PastJob)
            intent.putExtra("origin", origin)

            if (fromList) {
                intent.putExtra("fromList", fromList)
            }

            if (refreshUserDetails) {
                intent.putExtra("refreshUserDetails", refreshUserDetails)
            }

            if (isWarranty) {
                intent.putExtra(REVIEW, isWarranty)
            }

            return intent
        }
    }
}
