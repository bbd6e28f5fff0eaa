/*
 * Feeds an ExpandableListView with one SIO record and, when showSoList is true, that record's list
 * of SO entries. Group 0's header shows the SIO identity, a CODE_128 barcode built once from
 * barcodeData and cached in barcodeBitmap, and the driver photo loaded through picasso. Group 0's
 * single child shows the SIO dates, km, fuel and an optional SPP block. Group 1 has one child per
 * OrderSo, filled by bindSoItem. Every tap goes through a small nested listener that reads the
 * adapter's callback properties at click time, so the host can set those callbacks at any point
 * before the user taps. expandedSoNos keeps each SO detail panel's open state across view
 * recycling.
 */
package app.order

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.res.ViewIds
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.model.OrderSio
import com.belnolin.bigbirdaccess.model.OrderSo
import java.text.NumberFormat
import util.view.doHide
import util.view.doShow

/** The SIO list adapter under the name its loaders give it. */
typealias OrderSioAdapter = OrderListAdapter

/**
 * Every field is a plain property, so assigning orderSio, showSoList or the barcode inputs does
 * not refresh the list; the list picks up new values only when it next asks for counts and views.
 */
class OrderListAdapter : BaseExpandableListAdapter() {
    /**
     * Any SO whose soNo contains this text gets the imgNew badge; this is a substring match, so
     * "12" also matches "SO-123".
     */
    var newSoNo: String? = null
    var picasso: Picasso? = null
    /**
     * Encoded only while barcodeBitmap is null, so changing this alone does not redraw the barcode
     * unless barcodeBitmap is reset as well.
     */
    var barcodeData: String? = null
    var barcodeBitmap: Bitmap? = null
    /**
     * Parsed as a Uri when shown; an empty string skips loading, and a whitespace-only string
     * makes getGroupView throw IllegalArgumentException.
     */
    var driverPhotoPath: String? = null
    var orderSio: OrderSio? = null
    /**
     * Drives getGroupCount (2 instead of 1) and whether group 1 has any children.
     */
    var showSoList: Boolean = false
    /**
     * Receives the SPP object, typed as Any, when its finish button is tapped.
     */
    var onItemClickListener: ((Any) -> Unit)? = null
    var onArriveListener: ((OrderSo) -> Unit)? = null
    var onStartListener: ((OrderSo) -> Unit)? = null
    var onFinishListener: ((OrderSo) -> Unit)? = null
    var onPickupClickListener: ((Context, OrderSo) -> Unit)? = null

    /**
     * Holds the soNo of each expanded SO panel; SoExpandListener adds and removes entries, and
     * bindSoItem reads them on every bind. Nothing here clears it when orderSio changes.
     */
    val expandedSoNos = ArrayList<String>()

    /**
     * Returns the whole SIO whatever the positions, because the views are filled from orderSio
     * using positions directly.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return orderSio
    }

    /**
     * Ids are positions within a group, so with hasStableIds true a child's id follows its slot,
     * not its SO.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * One child layout serves both groups; all three sections are hidden first because a recycled
     * view may still show the sections of the group it was used for before.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_sio_child, parent, false)
        }

        view?.apply {
            findViewById<LinearLayout>(ViewIds.laySio)?.doHide()
            findViewById<LinearLayout>(ViewIds.laySpp)?.doHide()
            findViewById<LinearLayout>(ViewIds.laySo)?.doHide()

            // Position 0 is the SIO child and 1 is an SO child; the else branch matches 1, while
            // getGroupCount never goes above 2.
            when (groupPosition) {
                0 -> findViewById<LinearLayout>(ViewIds.laySio)?.doShow()
                1 -> if (showSoList) findViewById<LinearLayout>(ViewIds.laySo)?.doShow() else Unit
                else -> if (showSoList) findViewById<LinearLayout>(ViewIds.laySo)?.doShow() else Unit
            }
        }

        // True only for SO rows while the SO list is enabled, so the SIO fields are bound just for
        // group 0.
        val show = when (groupPosition) {
            0 -> false
            1 -> showSoList
            else -> showSoList
        }

        if (show) {
            bindSoItem(view, groupPosition, childPosition)
        } else if (groupPosition == 0) {
            orderSio?.let { item ->
                view?.apply {
                    // Hidden before the check below so a recycled row does not keep a finish
                    // button from an earlier bind.
                    findViewById<Button>(ViewIds.btnSioFinish)?.doHide()

                    findViewById<TextView>(ViewIds.tvSioTglMulai)?.text = item.tanggalAwal
                    findViewById<TextView>(ViewIds.tvSioKmAwal)?.text = item.startKm.toString()
                    findViewById<TextView>(ViewIds.tvSioTglKeluar)?.text = item.tanggalOut
                    findViewById<TextView>(ViewIds.tvSioTglMasuk)?.text = item.tanggalIn
                    findViewById<TextView>(ViewIds.tvSioLiterBbm)?.text = item.literBBM.toString()
                    findViewById<TextView>(ViewIds.tvSioKeterangan)?.text = item.keterangan

                    // The SIO finish button appears only when there are no SOs (null or empty
                    // list) and showed is true; a null showed counts as false.
                    if ((item.listOrderSo == null || item.listOrderSo?.size == 0) && item.showed == true) {
                        findViewById<Button>(ViewIds.btnSioFinish)?.doShow()
                        findViewById<Button>(ViewIds.btnSioFinish)?.setOnClickListener(OrderSioClickListener(this@OrderListAdapter, this, item))
                    }
                    // The SPP block shows only when orderSpp exists and its showed flag is set;
                    // otherwise laySpp stays hidden from the reset at the top.
                    item.orderSpp?.takeIf { it.showed }?.let { spp ->
                        findViewById<LinearLayout>(ViewIds.laySpp)?.doShow()
                        findViewById<TextView>(ViewIds.tvSppCode)?.text = spp.destinationCode
                        findViewById<TextView>(ViewIds.tvSppDate)?.text = spp.transactionDates
                        findViewById<TextView>(ViewIds.tvSppDescription)?.text = spp.description
                        findViewById<Button>(ViewIds.btnSppFinish)?.setOnClickListener { onItemClickListener?.invoke(spp) }
                    }
                }
            }
        }

        return view
    }

    /**
     * Fills a recycled SO row for the SO at childPosition and returns early when listOrderSo is
     * null; childPosition must fall inside that list, which holds while getChildrenCount reads the
     * same unchanged list.
     */
    fun bindSoItem(view: View?, groupPosition: Int, childPosition: Int) {
        orderSio?.let { data ->
            view?.apply {
                val indexSo = childPosition


                val so: OrderSo = data.listOrderSo?.get(indexSo) ?: return

                // All optional parts are reset first, since a recycled row may still show buttons
                // or the badge from another SO.
                findViewById<LinearLayout>(ViewIds.laySoDetail)?.visibility = View.GONE
                findViewById<Button>(ViewIds.btnSoArrive)?.visibility = View.GONE
                findViewById<Button>(ViewIds.btnSoStart)?.visibility = View.GONE
                findViewById<Button>(ViewIds.btnSoFinish)?.visibility = View.GONE
                findViewById<ImageView>(ViewIds.imgNew)?.visibility = View.GONE

                // Numbering is 1-based, so childPosition 0 gives "SO KE-1 | " followed by the
                // pickup date and time.
                val soNumberText = "SO KE-${indexSo.plus(1)} | ${so.tanggalJemput} ${so.jamJemput}"
                findViewById<TextView>(ViewIds.tvSoHeader)?.text = soNumberText

                if (newSoNo != null && so.soNo.contains(newSoNo!!)) {
                    findViewById<ImageView>(ViewIds.imgNew).visibility = View.VISIBLE
                }

                findViewById<TextView>(ViewIds.tvSoPickupPoint)?.text = so.pickupPoint
                findViewById<TextView>(ViewIds.tvDropPoint)?.text = so.dropPoint
                findViewById<TextView>(ViewIds.tvSoNo)?.text = so.soNo
                findViewById<TextView>(ViewIds.tvNoOrder)?.text = so.orderNo
                findViewById<TextView>(ViewIds.tvNoInvoice)?.text = so.noInvoice
                findViewById<TextView>(ViewIds.tvNoItem)?.text = so.itemNo.toString()
                findViewById<TextView>(ViewIds.tvSubsName)?.text = so.subscriberName
                findViewById<TextView>(ViewIds.tvSubsPhone)?.text = so.subscriberPhone
                findViewById<TextView>(ViewIds.tvCustName)?.text = so.customerName
                findViewById<TextView>(ViewIds.tvCustPhone)?.text = so.customerPhone
                findViewById<TextView>(ViewIds.tvCustCompany)?.text = so.customerCompany
                findViewById<TextView>(ViewIds.tvPickupTime)?.text = "${so.tanggalJemput} ${so.jamJemput}"
                findViewById<TextView>(ViewIds.tvFinishTime)?.text = "${so.tanggalSelesai} ${so.jamSelesai}"
                findViewById<TextView>(ViewIds.tvOrderType)?.text = so.orderType
                findViewById<TextView>(ViewIds.tvNote)?.text = so.notes
                findViewById<TextView>(ViewIds.tvPayType)?.text = so.paymentType
                findViewById<TextView>(ViewIds.tvPayMethod)?.text = so.paymentMethod
                // Grouped with the default locale's separators; for example 150000 shows as
                // "150,000" under an English US locale.
                findViewById<TextView>(ViewIds.tvTotalTarif)?.text = NumberFormat.getInstance().format(so.totalTarif.toDouble())
                findViewById<TextView>(ViewIds.tvDriverName2)?.text = so.driverName2
                findViewById<TextView>(ViewIds.tvDriverCode2)?.text = so.driverCode2

                // Restore the expanded state of the SO details across view recycling
                findViewById<LinearLayout>(ViewIds.laySoDetail)?.visibility = View.GONE
                // The panel opens only if this SO's soNo is in expandedSoNos, and the arrow icon
                // is set to match so the next tap toggles the right way.
                if (expandedSoNos.size >= 1 && expandedSoNos.contains(so.soNo)) {
                    findViewById<LinearLayout>(ViewIds.laySoDetail)?.visibility = View.VISIBLE
                    findViewById<ImageView>(ViewIds.imgExpand)?.setImageResource(R.drawable.ic_expand_up)
                } else {
                    findViewById<LinearLayout>(ViewIds.laySoDetail)?.visibility = View.GONE
                    findViewById<ImageView>(ViewIds.imgExpand)?.setImageResource(R.drawable.ic_expand_down)
                }

                // One listener serves both the header and the arrow, so tapping either toggles the
                // same panel.
                val clickListener = SoExpandListener(so, this, this@OrderListAdapter, this, data, childPosition)
                findViewById<LinearLayout>(ViewIds.laySoHeader)?.setOnClickListener(clickListener)
                findViewById<ImageView>(ViewIds.imgExpand)?.setOnClickListener(clickListener)

                // Tapping either phone number opens the dialer through the listeners below.
                findViewById<TextView>(ViewIds.tvSubsPhone)?.setOnClickListener(SubscriberCallListener(so, this, this@OrderListAdapter, this, data, childPosition))
                findViewById<TextView>(ViewIds.tvCustPhone)?.setOnClickListener(CustomerCallListener(so, this, this@OrderListAdapter, this, data, indexSo))

                // Tapping the pickup point passes the row's context and this SO to
                // onPickupClickListener.
                findViewById<TextView>(ViewIds.tvSoPickupPoint)?.setOnClickListener(SoPickupClickListener(so, this, this@OrderListAdapter, this, data, childPosition))

                // Only the first SO gets an action button. preJourney not true gives Arrive;
                // preJourney true with startJourney not true gives Start; both true gives Finish.
                // A null flag counts as false because of the == true checks.
                if (indexSo == 0) {
                    when {
                        so.preJourney == true -> {
                            when {
                                so.startJourney == true -> {
                                    findViewById<Button>(ViewIds.btnSoFinish)?.visibility = View.VISIBLE
                                    findViewById<Button>(ViewIds.btnSoFinish)?.setOnClickListener(
                                        FinishClickListener(
                                            so,
                                            this,
                                            this@OrderListAdapter,
                                            this,
                                            data,
                                            childPosition
                                        )
                                    )
                                }
                                else -> {
                                    findViewById<Button>(ViewIds.btnSoStart)?.visibility = View.VISIBLE
                                    findViewById<Button>(ViewIds.btnSoStart)?.setOnClickListener(
                                        StartClickListener(
                                            so,
                                            this,
                                            this@OrderListAdapter,
                                            this,
                                            data,
                                            childPosition
                                        )
                                    )
                                }
                            }
                        }
                        else -> {
                            findViewById<Button>(ViewIds.btnSoArrive)?.visibility = View.VISIBLE
                            findViewById<Button>(ViewIds.btnSoArrive)?.setOnClickListener(
                                ArriveClickListener(
                                    so,
                                    this,
                                    this@OrderListAdapter,
                                    this,
                                    data,
                                    childPosition
                                )
                            )
                        }
                    }

                    // Runs for the first SO even when the finish button stays hidden: a non-null,
                    // non-empty endTimes gives "Upload So", and anything else gives "Finish So".
                    findViewById<Button>(ViewIds.btnSoFinish).text = when {
                        so.endTimes != "" && so.endTimes != null -> "Upload So"
                        else -> "Finish So"
                    }
                }
            }
        }
    }

    /**
     * Group 0 always has one child; group 1 has one child per SO, or none when the list is null or
     * showSoList is false.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return when (groupPosition) {
            0 -> 1
            1 -> if (showSoList) orderSio?.listOrderSo?.size ?: 0 else 0
            else -> if (showSoList) orderSio?.listOrderSo?.size ?: 0 else 0
        }
    }

    override fun getGroup(groupPosition: Int): Any? {
        return orderSio
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Two groups (SIO and SO list) when the SO list is enabled, otherwise only the SIO group.
     */
    override fun getGroupCount(): Int {
        return if (showSoList) 2 else 1
    }

    /**
     * Uses the same reset-then-show pattern as getChildView, then adds the barcode, the driver
     * photo and the header text.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_sio, parent, false)
        }

        view?.apply {
            findViewById<LinearLayout>(ViewIds.laySio)?.doHide()
            findViewById<LinearLayout>(ViewIds.laySpp)?.doHide()
            findViewById<LinearLayout>(ViewIds.laySo)?.doHide()

            when (groupPosition) {
                0 -> findViewById<LinearLayout>(ViewIds.laySio)?.doShow()
                1 -> if (showSoList) findViewById<LinearLayout>(ViewIds.laySo)?.doShow() else Unit
                else -> if (showSoList) findViewById<LinearLayout>(ViewIds.laySo)?.doShow() else Unit
            }

            // Built on the first header bind and cached. Width is the screen width capped at 600
            // px and height is a quarter of that: a 1080 px screen gives 600 x 150, and a 480 px
            // screen gives 480 x 120.
            if (barcodeBitmap == null) {
                val dimen = resources.displayMetrics.widthPixels.let { px -> if (px > 600) 600 else px }
                val dimenQr = dimen/4
                barcodeData?.let { content ->
                    try {
                        val multiFormatWriter = MultiFormatWriter()
                        // A WriterException leaves barcodeBitmap null, so encoding is tried again
                        // on the next header bind.
                        val bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128, dimen, dimenQr, null)
                        // Render the matrix as black bars on a white background
                        val matrixWidth = bitMatrix.width
                        val matrixHeight = bitMatrix.height
                        // Row-major buffer: the cell at (col, row) goes to index row * matrixWidth
                        // + col.
                        val pixels = IntArray(matrixWidth * matrixHeight)
                        for (row in 0 until matrixHeight) {
                            val offset = row * matrixWidth
                            for (col in 0 until matrixWidth) {
                                pixels[offset + col] = if (bitMatrix.get(col, row)) Color.BLACK else Color.WHITE
                            }
                        }
                        // Uses matrixWidth as the stride, matching the row-major layout of the
                        // pixel buffer.
                        barcodeBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).also {
                            it.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                        }
                    } catch (e: WriterException) {
                        e.printStackTrace()
                        barcodeBitmap = null
                    }
                }
            }

            // With no barcode data, or after a failed encode, this sets a null bitmap and the
            // image view shows nothing.
            findViewById<ImageView>(ViewIds.ivSioBarcode).setImageBitmap(barcodeBitmap)

            val photoPath = driverPhotoPath
            val imageLoader = picasso
            // The photo loads only when both a path and a Picasso instance have been supplied.
            if (photoPath != null && imageLoader != null) {
                val photoView = findViewById<ImageView>(ViewIds.ivDriverPhoto)
                if (photoPath.isNotEmpty()) {
                    // Reached only for a non-empty path, so this throws just when the path is made
                    // entirely of whitespace.
                    if (photoPath.trim().isEmpty()) {
                        throw IllegalArgumentException("Path must not be empty.")
                    }
                    // Load the driver photo bypassing the network cache
                    val request = imageLoader.load(Uri.parse(photoPath))
                    request.fit()
                    request.centerCrop()
                    // Both policies apply, so Picasso neither reads this photo from its disk cache
                    // nor writes it there, and each bind fetches it again.
                    request.networkPolicy(NetworkPolicy.NO_CACHE)
                    request.networkPolicy(NetworkPolicy.NO_STORE)
                    // Crops the fitted, center-cropped image into a circle before it is shown.
                    request.transform(CropCircleTransformation())
                    // No callback, so a failed load leaves the view without any notice back to the
                    // adapter.
                    request.into(photoView, null)
                }
            }

            // Header text is filled only for group 0, from the SIO identity fields.
            orderSio?.let { data ->
                when (groupPosition) {
                    0 -> {
                        findViewById<TextView>(ViewIds.tvSioNoSio)?.text = data.sioNo
                        findViewById<TextView>(ViewIds.tvSioStatus).text = data.sioStatus
                        findViewById<TextView>(ViewIds.tvSioNip).text = data.driverCode
                        findViewById<TextView>(ViewIds.tvSioVehicle).text = data.vehicleCode
                    }
                }

                // The SO count shows only when the SO list is enabled and the list is non-null.
                if (showSoList) {
                    data.listOrderSo?.let {
                        findViewById<TextView>(ViewIds.tvSoCount).text = it.size.toString()
                        when {
                            it.firstOrNull()?.startJourney == true -> {
                            }
                        }
                    }
                }
            }
        }


        return view
    }

    /**
     * Child rows are not selectable, so taps are handled only by the listeners set on views inside
     * each row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * Declares that ids stay stable: group ids are group positions and child ids are child
     * positions.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Decides the direction from the panel's current visibility in this row, not from
     * expandedSoNos, then updates the set, the panel and the arrow together.
     */
    class SoExpandListener(private val so: OrderSo, private val itemView: View, private val adapter: OrderListAdapter, itemView2: View, data: OrderSio, indexSo: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (itemView.findViewById<LinearLayout>(ViewIds.laySoDetail)?.visibility == View.GONE) {
                adapter.expandedSoNos.add(so.soNo.toString())
                itemView.findViewById<LinearLayout>(ViewIds.laySoDetail)?.doShow()
                itemView.findViewById<ImageView>(ViewIds.imgExpand)?.setImageResource(R.drawable.ic_expand_up)
            } else {
                adapter.expandedSoNos.remove(so.soNo)
                itemView.findViewById<LinearLayout>(ViewIds.laySoDetail)?.doHide()
                itemView.findViewById<ImageView>(ViewIds.imgExpand)?.setImageResource(R.drawable.ic_expand_down)
            }
        }
    }

    /**
     * Opens the dialer with the subscriber number filled in only when the number's text is
     * non-empty; ACTION_DIAL does not place the call itself.
     */
    class SubscriberCallListener(private val so: OrderSo, private val itemView: View, adapter: OrderListAdapter, itemView2: View, data: OrderSio, indexSo: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (so.subscriberPhone.toString().isNotEmpty()) {
                val uri = "tel:${so.subscriberPhone}"
                Intent(Intent.ACTION_DIAL, Uri.parse(uri)).also {
                    itemView.context.startActivity(it)
                }
            }
        }
    }

    /**
     * Opens the dialer with the customer number in the same way, skipping the intent when the
     * number's text is empty.
     */
    class CustomerCallListener(private val so: OrderSo, private val itemView: View, adapter: OrderListAdapter, itemView2: View, data: OrderSio, indexSo: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (so.customerPhone.toString().isNotEmpty()) {
                val uri = "tel:${so.customerPhone}"
                Intent(Intent.ACTION_DIAL, Uri.parse(uri)).also {
                    itemView.context.startActivity(it)
                }
            }
        }
    }

    /**
     * Forwards the Arrive tap for this SO; the callback is read when the tap happens, and nothing
     * happens if it is unset.
     */
    class ArriveClickListener(private val so: OrderSo, itemView: View, private val adapter: OrderListAdapter, itemView2: View, data: OrderSio, indexSo: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.onArriveListener?.invoke(so)
        }
    }

    /**
     * Forwards the Start tap for this SO to onStartListener, reading it at tap time.
     */
    class StartClickListener(private val so: OrderSo, itemView: View, private val adapter: OrderListAdapter, itemView2: View, data: OrderSio, indexSo: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.onStartListener?.invoke(so)
        }
    }

    /**
     * Forwards the Finish or Upload tap to onFinishListener; the button label alone tells these
     * two cases apart.
     */
    class FinishClickListener(private val so: OrderSo, itemView: View, private val adapter: OrderListAdapter, itemView2: View, data: OrderSio, indexSo: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.onFinishListener?.invoke(so)
        }
    }

    /**
     * Passes the row view's context with the SO so the host callback can start activities from the
     * row.
     */
    class SoPickupClickListener(private val so: OrderSo, private val itemView: View, private val adapter: OrderListAdapter, itemView2: View, data: OrderSio, indexSo: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            adapter.onPickupClickListener?.invoke(itemView.context, so)
        }
    }
}
