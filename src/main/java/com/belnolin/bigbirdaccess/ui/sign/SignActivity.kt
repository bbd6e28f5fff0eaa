/*
 * Turns a filled-in order form into a signed receipt and uploads it. The user first completes an
 * input dialog, then signs on the pad or ticks the confirmation box, then presses save. The form
 * layout is drawn to a bitmap, halved and JPEG-encoded, and written as a one-page PDF in the app's
 * files directory. The PDF is then handed to the view model's putSoSign. Control comes back
 * through the view model's LiveData: count codes drive navigation and dialogs, loading and
 * isLoading switch buttons and the progress dialog, and order fills the receipt fields. The
 * progressDialog field is shared across these steps: the submit listener shows it, and either the
 * loading observer or the PDF failure path dismisses it.
 */
package com.belnolin.bigbirdaccess.ui.sign

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.belnolin.bigbirdaccess.R
import app.res.ViewIds
import app.analytics.AnalyticsActivity
import app.databinding.SignPadBinding
import app.sign.SignInputDialogListener
import app.sign.SignRedirectListener
import app.sign.SignViewModel
import app.sign.putSoSign
import app.location.LocationTracker
import com.belnolin.bigbirdaccess.model.OrderSo
import app.view.ConfirmDialogFragment
import com.belnolin.bigbirdaccess.ui.main.MainActivity
import com.github.gcacace.signaturepad.views.SignaturePad

import com.itextpdf.text.Rectangle
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Image
import com.itextpdf.text.Jpeg2000
import com.itextpdf.text.Jpeg
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.RandomAccessFileOrArray
import com.itextpdf.text.pdf.codec.BmpImage
import com.itextpdf.text.pdf.codec.GifImage
import com.itextpdf.text.pdf.codec.PngImage

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat
import java.text.SimpleDateFormat

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Every nested listener and observer gets this activity, and often its binding, through its
 * constructor, and reaches views and the view model through them.
 */
class SignActivity : AnalyticsActivity() {

    /**
     * Assigned in onCreate before any listener is built, so the nested classes always get an
     * initialised binding.
     */
    private lateinit var binding: SignPadBinding
    /**
     * Resolved from Koin on first access; the nested classes and saveReceiptPdf read it through
     * the activity reference.
     */
    val viewModel: SignViewModel by inject()
    /**
     * Used as the fragment tag when the input dialog is shown from the count observer.
     */
    private val simpleName = SignActivity::class.java.simpleName
    /**
     * Shown by SubmitClickListener just before capture; dismissed when loading emits false or when
     * writing the PDF throws an IOException.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressDialog = ProgressDialog(this).apply { setMessage("Loading, Tunggu sebentar...") }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The signature listener enables and disables the clear and save buttons as strokes are
        // added or cleared.
        binding.signaturePad.setOnSignedListener(SignatureListener(binding, this))
        binding.btnClear.setOnClickListener(ClearButtonListener(binding, this))
        // Clearing stays off until the first onSigned callback, and SubmitClickListener relies on
        // that enabled state to tell whether a signature exists.
        binding.btnClear.isEnabled = false
        binding.btnInput.setOnClickListener {
            // The code 99 goes through the count observer below, which opens the input dialog, so
            // this button and the view model share one dispatch path.
            viewModel.count.value = 99
        }

        // The checked state only records an analytics id here; SubmitClickListener reads it again
        // to allow saving without a signature.
        binding.checkConfirm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) setUserId(baseContext, "With Signature") else setUserId(baseContext, "Without Signature")
        }
        binding.btnSave.setOnClickListener(SubmitClickListener(binding, this))

        with(viewModel) {
            // Dispatches on numeric codes: 200 navigates home, 400 is only logged, 1 forces a
            // login prompt, and 99 opens the input dialog; any other value is ignored.
            count.observe(this@SignActivity, Observer {

                if (it == 200) {
                    setUserId(this@SignActivity, "Success Upload SO")

                    val intent = Intent(applicationContext, MainActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing
                        // back from MainActivity cannot return to this screen.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                } else if (it == 400) {
                    // Only the analytics id is set; nothing in this handler tells the user the
                    // upload failed.
                    setUserId(this@SignActivity, "Failed Upload SO")

                } else if (it == 1) {
                    val listener = SignRedirectListener(this@SignActivity)
                    val dialog = AlertDialog.Builder(this@SignActivity).create()
                    dialog.setMessage("Anda harus login terlebih dahulu ..!")
                    // Not cancelable, so the dialog can only be left through the OK button, which
                    // is handled by SignRedirectListener.
                    dialog.setCancelable(false)
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", listener)
                    dialog.show()
                } else if (it == 99) {
                    setUserProperty(this@SignActivity, "Dialog Input Data")

                    // Location updates start before the dialog opens, and the tracker is handed to
                    // the dialog's listener, which owns it from then on.
                    val tracker = LocationTracker(this@SignActivity, 0).apply { startUpdates() }
                    val listener = SignInputDialogListener(this@SignActivity, tracker)
                    val view = layoutInflater.inflate(R.layout.dialog_finish_so, null)
                    ConfirmDialogFragment.newInstance(view, listener).show(supportFragmentManager, simpleName)
                }
            })
            // Three observer kinds are in use: OrderSoObserver fills the text fields, while
            // ViewStateObserver is attached twice with different modes below.
            order.observe(this@SignActivity, OrderSoObserver(this, this@SignActivity))
            // ENABLED mode only reacts to false, which dismisses the progress dialog.
            loading.observe(this@SignActivity, ViewStateObserver(ENABLED, this@SignActivity))
            dialogs.observe(this@SignActivity, DialogMapObserver(this, this@SignActivity))
            // Any value is shown through its string form, so non-String values appear as their
            // toString output.
            statusText.observe(this@SignActivity, object : Observer<Any> {
                override fun onChanged(it: Any) {
                    Toast.makeText(this@SignActivity, "$it", Toast.LENGTH_LONG).show()
                }
            })
            // VISIBILITY mode swaps which of the input and save buttons is visible.
            isLoading.observe(this@SignActivity, ViewStateObserver(VISIBILITY, this@SignActivity))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow closes the activity; the super call still runs and supplies the return
            // value.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Expects a map from layout resource id to click listener. Each entry inflates its layout and
     * shows its own ConfirmDialogFragment under viewModel.tag, so a map with two entries opens two
     * dialogs. map is used only for this side effect, and any other value type fails the cast.
     */
    private class DialogMapObserver(private val viewModel: SignViewModel, private val activity: SignActivity) : Observer<Any> {
        override fun onChanged(it: Any) {
            (it as HashMap<Int, DialogInterface.OnClickListener>).map { (key, value) ->
                ConfirmDialogFragment.newInstance(activity.layoutInflater.inflate(key, null), value).show(activity.supportFragmentManager, viewModel.tag)
            }
        }
    }


    /**
     * The mode is fixed at construction; a value other than VISIBILITY or ENABLED throws
     * IllegalStateException on the first emission, not when the observer is built.
     */
    private class ViewStateObserver(private val type: Int, private val activity: SignActivity) : Observer<Any> {
        override fun onChanged(it: Any) {
            when (type) {
                VISIBILITY -> {
                    val it2 = it as Boolean
                    val input: Button = activity.findViewById(ViewIds.btnInput)
                    val save: Button = activity.findViewById(ViewIds.btnSave)
                    // true means input is complete: input is hidden and save is shown; false
                    // restores the input step.
                    if (it2) {
                        input.visibility = View.GONE
                        save.visibility = View.VISIBLE
                    } else {
                        input.visibility = View.VISIBLE
                        save.visibility = View.GONE
                    }

                }
                ENABLED -> {
                    val it2 = it as Boolean
                    // true is ignored, since SubmitClickListener shows the dialog itself.
                    if (!it2) {
                        activity.progressDialog?.dismiss()
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }

    private class OrderSoObserver(private val viewModel: SignViewModel, private val activity: SignActivity) : Observer<Any> {
        /**
         * Casts the emission to OrderSo and writes seven formatted amounts into view model fields,
         * then sets the four date and time views from the raw strings or their fallbacks.
         */
        override fun onChanged(it: Any) = (it as OrderSo).run {


            // Uses the device locale's grouping; for example, totalTarif 500000 plus overTime
            // 50000 becomes ": Rp. 550,000" in a locale that groups with commas.
            viewModel.titleText.value = ": Rp. " + NumberFormat.getNumberInstance().format(totalTarif + overTime)
            viewModel.descriptionText.value = ": Rp. " + NumberFormat.getNumberInstance().format(totalTarif)
            // The hint total adds overtime to the three billed extras: toll, parking and other.
            viewModel.hintText.value = ": Rp. " + NumberFormat.getNumberInstance().format(overTime + tollTagih + parkingTagih + otherTagih)
            viewModel.tollChargesText.value = ": Rp. " + NumberFormat.getNumberInstance().format(tollCharges)
            viewModel.errorText.value = ": Rp. " + NumberFormat.getNumberInstance().format(parkingCharges)
            viewModel.signatureText.value = ": Rp. " + NumberFormat.getNumberInstance().format(extraPerDay)
            // Unlike the fields above, this one has no leading ": ".
            viewModel.orderNumber.value = "Rp. " + NumberFormat.getNumberInstance().format(extraPerHour)

            try {
                val sdfmDate = SimpleDateFormat("dd/MM/yyyy")
                val sdfhour = SimpleDateFormat("HH:mm")
                val sdfhour2 = SimpleDateFormat("dd/MM/yyyy HH:mm")
                // Date strings come as yyyyMMdd and time strings as HHmm
                val dateFmt: String?
                dateFmt = if (pickupDateString != "" && pickupTimeString != "") {
                    // Date strings are yyyyMMdd, so characters 6–8 give the day, 4–6 the month and
                    // 0–4 the year, joined with slashes. The branch needs both date and time to be
                    // non-empty; otherwise it falls back to tanggalJemput.
                    pickupDateString!!.substring(6, 8) + "/" + pickupDateString!!.substring(4, 6) + "/" + pickupDateString!!.substring(0, 4)
                } else {
                    tanggalJemput
                }
                activity.findViewById<TextView>(ViewIds.departTime).text = dateFmt
                val timeFmt: String?
                timeFmt = if (pickupDateString != "" && pickupTimeString != "") {
                    // A time like "0930" becomes "09:30".
                    pickupTimeString!!.substring(0, 2) + ":" + pickupTimeString!!.substring(2, 4)
                } else {
                    jamJemput
                }
                activity.findViewById<TextView>(ViewIds.departHour).text = timeFmt

                // A null or too-short string throws inside this try block. The empty catch then
                // silently skips all view updates that come after it.
                val finishDateFmt: String?
                if (finishDateString != "" && finishTimeString != "") {
                    finishDateFmt = ": " + finishDateString!!.substring(6, 8) + "/" + finishDateString!!.substring(4, 6) + "/" + finishDateString!!.substring(0, 4)
                } else {
                    // Both finish-date branches start with ": ", while the pickup date and both
                    // time fields have no prefix.
                    finishDateFmt = ": $tanggalSelesai"
                }
                activity.findViewById<TextView>(ViewIds.endTime).text = finishDateFmt

                val finishTimeFmt: String?
                finishTimeFmt = if (finishDateString != "" && finishTimeString != "") {
                    finishTimeString!!.substring(0, 2) + ":" + finishTimeString!!.substring(2, 4)
                } else {
                    jamSelesai
                }

                activity.findViewById<TextView>(ViewIds.endHour).text = finishTimeFmt
                // This field always shows tanggalSelesai, whatever the parsed finish strings hold.
                activity.findViewById<TextView>(ViewIds.finishTime).text = ": $tanggalSelesai"
            } catch (e: Exception) {
            }
        }
    }

    private class SignatureListener(private val binding: SignPadBinding, private val activity: SignActivity) : SignaturePad.OnSignedListener {
        override fun onStartSigning() {

        }

        override fun onSigned() {
            activity.setUserId(activity, "Signature Add")

            binding.btnClear.isEnabled = true
            binding.btnSave.isEnabled = true
        }

        /**
         * Fires after ClearButtonListener clears the pad, so save cannot be used again until a new
         * stroke is made.
         */
        override fun onClear() {
            binding.btnClear.isEnabled = false
            binding.btnSave.isEnabled = false
        }

    }

    private class SubmitClickListener(private val binding: SignPadBinding, private val activity: SignActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            // isLoading being true is the same state that showed the save button, meaning the
            // input dialog step is done.
            if (activity.viewModel.isLoading.value == true) {
                // Saving needs a signature, which is known from btnClear being enabled, or the
                // confirmation box being ticked; with neither, only a reminder toast is shown.
                if (!binding.btnClear.isEnabled && !binding.checkConfirm.isChecked) {
                    Toast.makeText(activity.applicationContext, "Silahkan isi terlebih dahulu bagian tanda tangan", Toast.LENGTH_LONG).show()
                } else {
                    // These buttons are hidden before the capture; saveReceiptPdf restores
                    // btnClear and btnSave once the PDF is written or has failed.
                    binding.btnClear.visibility = View.GONE
                    binding.btnSave.visibility = View.GONE
                    // btnInput is hidden too, but saveReceiptPdf does not make it visible again.
                    binding.btnInput.visibility = View.GONE

                    activity.progressDialog?.show()

                    // Handler() binds to the current thread's looper; this runs in a click
                    // callback, so saveReceiptPdf runs on the main thread.
                    val handler = Handler()
                    // The one-second delay gives the visibility changes time to be laid out before
                    // formParent is drawn, so the hidden buttons are left out of the bitmap.
                    handler.postDelayed({ saveReceiptPdf(activity) }, 1000)
                }
            } else {
                Toast.makeText(activity.applicationContext, "Silahkan isi terlebih dahulu bagian input data", Toast.LENGTH_LONG).show()
            }
        }
    }

    private class ClearButtonListener(private val binding: SignPadBinding, private val activity: SignActivity) : View.OnClickListener {

        override fun onClick(v: View) {
            activity.setUserId(activity, "Signature Clear")
            // clear() triggers SignatureListener.onClear, which disables the clear and save
            // buttons.
            binding.signaturePad.clear()
        }
    }

    companion object {

        /**
         * Mode keys for ViewStateObserver, chosen per LiveData in onCreate.
         */
        private val VISIBILITY = 0
        private val ENABLED = 1

        /**
         * Runs on the main thread. Each call overwrites the same file in filesDir, so only the
         * latest receipt is kept.
         */
        private fun saveReceiptPdf(activity: SignActivity) {
            val parentView = activity.findViewById<LinearLayout>(ViewIds.formParent)

            // The bitmap matches formParent's current size; a zero width or height makes
            // createBitmap throw before the try block.
            val bitmap = Bitmap.createBitmap(parentView.width, parentView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            parentView.draw(canvas)

            val w = parentView.width / 2
            val h = parentView.height / 2

            // Halves each side with filtering, so a 1080×2400 capture becomes 540×1200 and the
            // JPEG holds a quarter of the pixels.
            val resized = Bitmap.createScaledBitmap(bitmap, w, h, true)

            val stream = ByteArrayOutputStream()
            resized.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val imageByteArray = stream.toByteArray()
            // The bytes are JPEG, so decodeImage takes its Jpeg branch.
            val image = decodeImage(imageByteArray)
            image.alignment = Element.ALIGN_MIDDLE

            try {
                // The page matches the image's scaled size and has zero margins, so the single
                // image fills the whole page.
                val document = Document(Rectangle(0f, 0f, image.scaledWidth, image.scaledHeight), 0f, 0f, 0f, 0f)

                PdfWriter.getInstance(document, FileOutputStream(File(activity.filesDir, "big-bird-so-receipt.pdf")))
                document.open()
                document.add(image)
                document.close()

                // Clear and save return, but the progress dialog stays up until loading emits
                // false.
                activity.findViewById<Button>(ViewIds.btnClear).visibility = View.VISIBLE
                activity.findViewById<Button>(ViewIds.btnSave).visibility = View.VISIBLE

                val uri = Uri.fromFile(File(activity.filesDir, "big-bird-so-receipt.pdf"))
                val viewModel = activity.viewModel
                val file = uri.toFile()
                // The upload runs in the view model's coroutine scope. The toast below appears
                // straight after launch, so it reports the saved file, not the upload result.
                viewModel.viewModelScope.launch { viewModel.putSoSign(file) }
                Toast.makeText(activity.applicationContext, "Berhasil Disimpan", Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
                activity.findViewById<Button>(ViewIds.btnClear).visibility = View.VISIBLE
                activity.findViewById<Button>(ViewIds.btnSave).visibility = View.VISIBLE
                // On failure nothing else will close the progress dialog, so it is dismissed here
                // directly.
                activity.progressDialog?.dismiss()
                Toast.makeText(activity.applicationContext, "Gagal Menyimpan: $e", Toast.LENGTH_LONG).show()
            }

        }

        /**
         * Returns the correct iText Image instance for the byte array provided.
         * @param imgBytes	the byte array
         * @return an iText Image instance
         * @throws IOException	on error
         */
        @Throws(IOException::class)
        fun decodeImage(imgBytes: ByteArray): Image {
            // Four header bytes are read; read() returns -1 past the end, so arrays shorter than
            // four bytes match nothing and reach the final throw.
            val input = ByteArrayInputStream(imgBytes)
            val magic1: Int = input.read()
            val magic2: Int = input.read()
            val magic3 = input.read()
            val magic4 = input.read()
            input.close()
            // Checks run in order and the first match wins. Each branch hands the whole array to
            // the matching iText codec.
            if (magic1 == 'G'.toInt() && magic2 == 'I'.toInt() && magic3 == 'F'.toInt()) {
                val gif = GifImage(imgBytes)
                // GifImage numbers frames from 1, so this returns the first frame.
                return gif.getImage(1)

            }
            if (magic1 == 0xFF && magic2 == 0xD8) {
                return Jpeg(imgBytes)
            }
            // Two header forms are accepted for JPEG 2000; both build a Jpeg2000 from the full
            // array.
            if (magic1 == 0x00 && magic2 == 0x00 && magic3 == 0x00 && magic4 == 0x0C) {
                return Jpeg2000(imgBytes)
            }
            if (magic1 == 0xFF && magic2 == 0x4F && magic3 == 0xFF && magic4 == 0x51) {
                return Jpeg2000(imgBytes)
            }
            // Compared against the signature iText keeps in PngImage.PNGID.
            if (magic1 == PngImage.PNGID[0] && magic2 == PngImage.PNGID[1]
                    && magic3 == PngImage.PNGID[2] && magic4 == PngImage.PNGID[3]
            ) {
                return PngImage.getImage(imgBytes)
            }
            if (magic1 == 0xD7 && magic2 == 0xCD) {
                return com.itextpdf.text.ImgWMF(imgBytes)
            }
            if (magic1 == 'B'.toInt() && magic2 == 'M'.toInt()) {
                return BmpImage.getImage(ByteArrayInputStream(imgBytes), false, 0).apply {
                    // originalData keeps the raw bytes with the decoded BMP image.
                    originalData = imgBytes
                }
            }
            // Accepts TIFF headers in both byte orders, "MM" big-endian and "II" little-endian.
            if (magic1 == 'M'.toInt() && magic2 == 'M'.toInt() && magic3 == 0 && magic4 == 0x2a
                    || magic1 == 'I'.toInt() && magic2 == 'I'.toInt() && magic3 == 0x2a && magic4 == 0
            ) {
                var source: RandomAccessFileOrArray? = null
                try {
                    // The array is wrapped as a random-access source for the codec, and the
                    // finally block closes it whether decoding succeeds or throws.
                    source = RandomAccessFileOrArray(com.itextpdf.text.io.RandomAccessSourceFactory().createSource(imgBytes))
                    // Decodes page 1 only.
                    val tiff = com.itextpdf.text.pdf.codec.TiffImage.getTiffImage(source, false, 1, false)
                    if (tiff.originalData == null) {
                        tiff.originalData = imgBytes
                    }
                    return tiff
                } finally {
                    source?.close()
                }
            }
            if (magic1 == 0x97 && magic2 == 'J'.toInt() && magic3 == 'B'.toInt() && magic4 == '2'.toInt()) {
                // The first four bytes only suggest JBIG2; a second stream skips them and checks
                // the next four. If that check fails, control falls through to the
                // unrecognised-format error.
                val headerInput = ByteArrayInputStream(imgBytes)
                headerInput.skip(4)
                val magic5 = headerInput.read()
                val magic6 = headerInput.read()
                val magic7 = headerInput.read()
                val magic8 = headerInput.read()
                headerInput.close()
                if (magic5 == '\r'.toInt() && magic6 == '\n'.toInt() && magic7 == 0x1a && magic8 == '\n'.toInt()) {
                    var source: RandomAccessFileOrArray? = null
                    try {
                        source = RandomAccessFileOrArray(com.itextpdf.text.io.RandomAccessSourceFactory().createSource(imgBytes))
                        // Reads page 1 of the JBIG2 data.
                        val jbig2 = com.itextpdf.text.pdf.codec.JBIG2Image.getJbig2Image(source, 1)
                        if (jbig2.originalData == null) {
                            jbig2.originalData = imgBytes
                        }
                        return jbig2
                    } finally {
                        source?.close()
                    }
                }
            }
            // The message text is looked up by key through iText's localization for any header
            // that matched no branch.
            throw IOException(com.itextpdf.text.error_messages.MessageLocalization.getComposedMessage("the.byte.array.is.not.a.recognized.imageformat"))
        }
    }
}
