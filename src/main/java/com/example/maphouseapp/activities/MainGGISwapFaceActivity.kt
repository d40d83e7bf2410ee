/*
 * Runs one image-generation job and lets the user keep the result. onCreate starts a progress
 * timer and calls generateDesign. That method reads the picture in temp.jpg, corrects its EXIF
 * rotation, shrinks it to at most 512 pixels per side and Base64-encodes it. It then posts the
 * image with the prompts from the intent extras to a txt2img endpoint through the shared Retrofit
 * client. FaceSwapCallback fills currentGGIBitmap and the result views, and hideProgressBar ends
 * the timer. Share and download write that bitmap as JPEG, stamping the rendered watermark view
 * into the centre unless that overlay has been hidden.
 */
package com.example.maphouseapp.activities

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.example.maphouseapp.AppHouse
import com.example.maphouseapp.R
import com.example.maphouseapp.databinding.ActivityMainFaceSwapContianerBinding
import com.google.gson.JsonElement

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

class MainGGISwapFaceActivity : BaseActivity() {
    /**
     * Main-thread handler; the timer thread posts its progress updates through it because views
     * may only change on the UI thread.
     */
    private var handler: Handler? = null

    /**
     * Read by downloadImage after a save: true returns to MainActivity, as chosen from the
     * back-press dialog, while the result screen's download button sets false.
     */
    var shouldExitAfterSaveToGallery = false
    /**
     * Assumed total run time in milliseconds for the progress estimate, so the bar reaches 100 %
     * after 200 seconds.
     */
    private val timeFactor: Int = 200000
    private var totalTimeRequired = 0

    lateinit var bindingGGI: ActivityMainFaceSwapContianerBinding
    lateinit var auroraFaceSwapBytes: ByteArray


    /**
     * Set by FaceSwapCallback on a successful reply; reading it earlier throws, since it is
     * lateinit.
     */
    lateinit var currentGGIBitmap: Bitmap
    lateinit var savedImageGGIUri: Uri

    var positivePrompt =
        "masterpiece, best quality, <lora:aurora-style-richy-v1:1> aurorastyle, full face, female, fantasy, majestic, goddess, looking at viewer, close-up, colorful eyes, + +,"

    var negativePrompt =
        "(worst quality, low quality, lowres), blurry, bokeh, depth of field, error, censored, bar censor, text, speech bubble, artist name, signature, border, sketch, cleavage, face cut"
    /**
     * Below Android 10, saving into the public Pictures folder needs WRITE_EXTERNAL_STORAGE, so
     * the permission is requested with code 123 and the save resumes in
     * onRequestPermissionsResult. From Android 10, downloadImage goes through MediaStore and is
     * called directly.
     */
    fun askPermissionForDownloadToGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    123
                )
            } else {
                downloadImage()
            }
        } else {
            downloadImage()
        }
    }

    /**
     * Builds the txt2img request as one JSON literal with a single scribble ControlNet unit fed by
     * imgString. Width, height and steps are inserted as bare numbers. The prompts go through
     * JSONObject.quote, so quotes or backslashes in user text still give valid JSON. batch_size
     * and n_iter of 1 ask for one image, the only one FaceSwapCallback reads.
     */
    private fun getJsonObject(imgString: String, width: Int, height: Int,positivePrompt: String, negativePrompt: String, steps: Int): JSONObject {
        return JSONObject(
            "{\n"
                  + "  \"alwayson_scripts\": {\n"
                  + "    \"ControlNet\": {\n"
                  + "      \"args\": [\n"
                  + "        {\n"
                  + "          \"advanced_weighting\": null,\n"
                  + "          \"batch_images\": \"\",\n"
                  + "          \"control_mode\": \"Balanced\",\n"
                  + "          \"enabled\": true,\n"
                  + "          \"guidance_end\": 1,\n"
                  + "          \"guidance_start\": 0,\n"
                  + "          \"hr_option\": \"Both\",\n"
                  + "          \"image\": {\n"
                  + "            \"image\": \"$imgString\",\n"
                  + "            \"mask\": null\n"
                  + "          },\n"
                  + "          \"inpaint_crop_input_image\": false,\n"
                  + "          \"input_mode\": \"simple\",\n"
                  + "          \"is_ui\": true,\n"
                  + "          \"loopback\": false,\n"
                  + "          \"low_vram\": false,\n"
                  + "          \"model\": \"control_v11p_sd15_scribble [d4ba51ff]\",\n"
                  + "          \"module\": \"t2ia_sketch_pidi\",\n"
                  + "          \"output_dir\": \"\",\n"
                  + "          \"pixel_perfect\": false,\n"
                  + "          \"processor_res\": 512,\n"
                  + "          \"resize_mode\": \"Crop and Resize\",\n"
                  + "          \"save_detected_map\": true,\n"
                  + "          \"threshold_a\": -1,\n"
                  + "          \"threshold_b\": -1,\n"
                  + "          \"weight\": 1\n"
                  + "        }\n"
                  + "      ]\n"
                  + "    },\n"
                  + "    \"Refiner\": {\n"
                  + "      \"args\": [\n"
                  + "        false,\n"
                  + "        \"\",\n"
                  + "        0.8\n"
                  + "      ]\n"
                  + "    },\n"
                  + "    \"Seed\": {\n"
                  + "      \"args\": [\n"
                  + "        -1,\n"
                  + "        false,\n"
                  + "        -1,\n"
                  + "        0,\n"
                  + "        0,\n"
                  + "        0\n"
                  + "      ]\n"
                  + "    }\n"
                  + "  },\n"
                  + "  \"batch_size\": 1,\n"
                  + "  \"cfg_scale\": 7,\n"
                  + "  \"comments\": {},\n"
                  + "  \"disable_extra_networks\": false,\n"
                  + "  \"do_not_save_grid\": false,\n"
                  + "  \"do_not_save_samples\": false,\n"
                  + "  \"enable_hr\": false,\n"
                  + "  \"height\": $height,\n"
                  + "  \"hr_negative_prompt\": \"\",\n"
                  + "  \"hr_prompt\": \"\",\n"
                  + "  \"hr_resize_x\": 0,\n"
                  + "  \"hr_resize_y\": 0,\n"
                  + "  \"hr_scale\": 2,\n"
                  + "  \"hr_second_pass_steps\": 0,\n"
                  + "  \"hr_upscaler\": \"Latent\",\n"
                  + "  \"n_iter\": 1,\n"
                  + "  \"negative_prompt\": ${JSONObject.quote(negativePrompt)},\n"
                  + "  \"override_settings\": {},\n"
                  + "  \"override_settings_restore_afterwards\": true,\n"
                  + "  \"prompt\": ${JSONObject.quote(positivePrompt)},\n"
                  + "  \"restore_faces\": true,\n"
                  + "  \"s_churn\": 0,\n"
                  + "  \"s_min_uncond\": 0,\n"
                  + "  \"s_noise\": 1,\n"
                  + "  \"s_tmax\": null,\n"
                  + "  \"s_tmin\": 0,\n"
                  + "  \"sampler_name\": \"DPM++ 2M Karras\",\n"
                  + "  \"script_args\": [],\n"
                  + "  \"script_name\": null,\n"
                  + "  \"seed\": -1,\n"
                  + "  \"seed_enable_extras\": true,\n"
                  + "  \"seed_resize_from_h\": -1,\n"
                  + "  \"seed_resize_from_w\": -1,\n"
                  + "  \"steps\": $steps,\n"
                  + "  \"styles\": [],\n"
                  + "  \"subseed\": -1,\n"
                  + "  \"subseed_strength\": 0,\n"
                  + "  \"tiling\": false,\n"
                  + "  \"width\": $width\n"
                  + "}"
        )
    }


    /**
     * Both values are in milliseconds; startingTime stays 0 until generateDesign stamps it.
     */
    private var timeConsumed: Long = 0
    private var startingTime: Long = 0

    /**
     * Percentage shown by the timer, clamped at 100.
     */
    private var progress = 0
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so once this runs the progress
     * display stays off for the rest of the activity's life. Hiding tvCancel is also what lets
     * onBackPressed act.
     */
    fun hideProgressBar() {
        progressTimer.cancel()
        bindingGGI.tvCancel.visibility = View.GONE
        bindingGGI.pbProgress.visibility = View.GONE
        bindingGGI.tvProgress.visibility = View.GONE
    }

    /**
     * The activity's only progress timer, cancelled by hideProgressBar, by itself on reaching 100
     * % and in onDestroy.
     */
    private var progressTimer = Timer()


    lateinit var txt2ImgServerRequestDeferredJob: Deferred<Unit>

    lateinit var progressStatsServerRequestDeferredJob: Deferred<Unit>

    @Volatile lateinit var queueStatusServerCall: Call<JsonElement>

    /**
     * Overwrites the same cache file on every share, then hands it to other apps as a FileProvider
     * content URI with temporary read permission. The authority "$packageName.provider" must match
     * a provider the app declares, or getUriForFile throws. IO errors are only logged.
     */
    private fun saveAndGGIShareImage(image: Bitmap) {
        val cachePath = File(cacheDir, "AIPhotoGenerator")
        try {
            cachePath.mkdirs()
            val file = File(cachePath, "temp_shared_image.jpg")
            val fileOutputStream = FileOutputStream(file)
            // A GONE overlay means the watermark was bought or watched away, so the bitmap is
            // written unmarked.
            if (bindingGGI.clWaterMark.visibility == View.GONE) {
                image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            } else {
                drawWatermark(image)!!.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fileOutputStream
                )
            }
            fileOutputStream.flush()
            fileOutputStream.close()
            savedImageGGIUri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, savedImageGGIUri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.type = "image/jpg"
                startActivity(intent)
        } catch (e: IOException) {
            Log.d(
                ContentValues.TAG,
                "IOException while trying to write file for sharing: " + e.message
            )
        }
    }

    /**
     * Entry point for the share button, called directly or as the rewarded-ad callback.
     */
    fun shareGGIImageUri() {
        if (currentGGIBitmap != null) {
            saveAndGGIShareImage(currentGGIBitmap)
        } else {
            showASToast("No image found to share!", Toast.LENGTH_LONG, Gravity.CENTER)
        }
    }

    /**
     * Saves currentGGIBitmap as a quality-100 JPEG named AI_ plus the current millis under
     * Pictures/AI Art. It uses a MediaStore insert from Android 10 and a plain file below that.
     * Failures while compressing are caught and shown as a toast, and the stream is closed in
     * finally either way.
     */
    @Throws(IOException::class)
    fun downloadImage(): String {
        var fos: OutputStream? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues()
            val fileName = "AI_" + System.currentTimeMillis() + ".jpg"
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/AI Art"
            )
            val imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            fos = contentResolver.openOutputStream(imageUri!!)
        } else {
            val imagePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString()
            val folderPath = "/AI Art"
            val file = File(imagePath, folderPath)
            file.mkdirs()
            val fileName = "AI_" + System.currentTimeMillis() + ".jpg"
            val image = File(file, fileName)
            fos = FileOutputStream(image)
        }
        try {
            try {
                if (bindingGGI.clWaterMark.visibility == View.GONE) {
                    currentGGIBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)
                } else {
                    drawWatermark(currentGGIBitmap)!!.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        fos!!
                    )
                }
                showASToast(
                    "Image saved to Pictures Folder",
                    Toast.LENGTH_LONG,
                    Gravity.CENTER
                )
                // Only the back-press dialog sets this, so that path saves and leaves in one step.
                if (shouldExitAfterSaveToGallery) {
                    finishActivity()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showASToast(
                    "Error while downloading image, Check permissions and available storage",
                    Toast.LENGTH_LONG,
                    Gravity.CENTER
                )
            }
        } finally {
            fos!!.close()
        }
        return ""
    }

    /**
     * Returns a mutable copy of bitmap with the watermark view drawn across its middle half in
     * width, keeping the view's aspect ratio and centred vertically. Example: a 512x384 image and
     * a 200x50 view give left 128, right 384 and a band height of 256*50/200 = 64, so top 160 and
     * bottom 224. Any exception, such as a zero-width view dividing by zero, makes it return null.
     */
    fun drawWatermark(bitmap: Bitmap): Bitmap? {
        try {
            // get density
            val ratio = this.resources.displayMetrics.density

            // get image backup config
            val bmpConfig = bitmap.config

            // create image
            val image = bitmap.copy(bmpConfig ?: Bitmap.Config.ARGB_8888, true)

            // create a canvas that can be used to draw into the bitmap
            val canvas = Canvas(image)

            // The view is rendered at its on-screen pixel size and then scaled into destRect, so
            // that size only sets the aspect ratio.
            val viewWatermark = getBitmapFromView(bindingGGI.clWaterMark)
            val width = viewWatermark.width
            val height = viewWatermark.height
            val srcRect = Rect(0, 0, width, height)


            val destLeft = image.width / 4
            val destRight = image.width / 4 * 3
            // Half the band height: the view's height scaled to a width of image.width/2, then
            // halved around the vertical centre; the integer product and division truncate before
            // the float division by 2.
            val destTop = image.height / 2 - (bindingGGI.clWaterMark.height * image.width / 2) / bindingGGI.clWaterMark.width / 2f
            val destBottom = image.height / 2 + (bindingGGI.clWaterMark.height * image.width / 2) / bindingGGI.clWaterMark.width / 2f

            val destRect = RectF(destLeft.toFloat(), destTop, destRight.toFloat(), destBottom)
            canvas.drawBitmap(viewWatermark, srcRect, destRect, null)

            return image
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * JPEG at quality 100, then Base64 with DEFAULT flags, which wraps the output in lines;
     * generateDesign sends this string as the ControlNet image.
     */
    fun encodeToBase64(image: Bitmap): String {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        val imageEncoded = Base64.encodeToString(b, Base64.DEFAULT)
        Log.e("LOOK", imageEncoded)
        return imageEncoded
    }

    /**
     * Prepares the upload on the main thread, switches the UI to its loading state, then builds
     * and enqueues the request on an IO coroutine. The reply arrives in FaceSwapCallback. It needs
     * the picture at filesDir/temp.jpg and the extras positivePrompt and negativePrompt.
     */
    fun generateDesign(view: View) {
        hideGGIKeyboard(this, false, null)
        val pictureFile = File(filesDir, "temp.jpg")
        var rotationAngle = 0f
        var    imageStream: InputStream? = null
        try {
            imageStream = contentResolver.openInputStream(pictureFile.toUri())
            // EXIF is read from a second stream so that imageStream is still at its start when it
            // is decoded below.
            val exif = contentResolver.openInputStream(pictureFile.toUri())!!.use { ExifInterface(it) }
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three pure rotations are handled; mirrored and other orientation values are
            // treated as upright.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270f
                else -> rotationAngle = 0f
            }
        } catch (e: FileNotFoundException) {
            rotationAngle = 0f
            e.printStackTrace()
        }
        var selectedImage = BitmapFactory.decodeStream(imageStream)
        imageStream?.close()
        // Rotating through a Matrix swaps width and height for 90 and 270, so the size check below
        // sees the upright dimensions.
        if (rotationAngle != 0f) {
            val matrix = Matrix()
            matrix.postRotate(rotationAngle)
            selectedImage = Bitmap.createBitmap(
                selectedImage,
                0,
                0,
                selectedImage.width,
                selectedImage.height,
                matrix,
                false
            )
        }
        // Example: 2000x1500 becomes 512x384 (1500*512/2000). 1000x3000 becomes 170x512, with the
        // integer division dropping the fraction. A square larger than 512 takes the portrait
        // branch and ends at 512x512, and anything within 512 keeps its size.
        val targetSize = 512
        var origWidth = selectedImage.width
        var origHeight = selectedImage.height

        // Scale down so that the longer side is at most targetSize
        var newWidth: Int
        var newHeight: Int
        if (origWidth > targetSize || origHeight > targetSize) {
            if (origWidth > origHeight) {
                // Landscape image
                newHeight = origHeight * targetSize / origWidth
                newWidth = targetSize
            } else {
                // Portrait image
                newWidth = origWidth * targetSize / origHeight
                newHeight = targetSize
            }
        } else {
            newWidth = origWidth
            newHeight = origHeight
        }
        // Called even when the size is unchanged; filter false means no bilinear smoothing.
        selectedImage = Bitmap.createScaledBitmap(selectedImage, newWidth, newHeight, false)
        var encodedImageString: String? = encodeToBase64(selectedImage)

        bindingGGI.ivResult.setImageBitmap(null)
        bindingGGI.llShare.visibility = View.GONE
        bindingGGI.llDownload.visibility = View.GONE
        bindingGGI.ivResult.visibility = View.GONE
        bindingGGI.bar.visibility = View.VISIBLE
        bindingGGI.tvCancel.visibility = View.VISIBLE
        bindingGGI.ivLogo.visibility = View.VISIBLE

        bindingGGI.pbProgress.visibility = View.VISIBLE
        bindingGGI.tvProgress.visibility = View.VISIBLE


        // A fixed style prefix always comes before the user's positive prompt.
        val positiveText = "mid century modern, architecture, 8k uhd, dslr, high quality, "+extras!!.getString("positivePrompt")

        var negativeText = extras!!.getString("negativePrompt")!!

        // The same default terms always end the negative prompt; an empty user prompt becomes just
        // those terms, with no leading comma.
        if(negativeText.isEmpty()){
            negativeText = "ugly, deformed, noisy, blurry, naked"
        }
        else{
            negativeText += ", ugly, deformed, noisy, blurry, naked"
        }

        // Cancels the in-flight request if one exists and returns to MainActivity.
        bindingGGI.tvCancel.setOnClickListener {
            if (::queueStatusServerCall.isInitialized) queueStatusServerCall.cancel()
            finishActivity()
        }


        // Progress is measured from here; the timer scheduled in onCreate divides the elapsed time
        // by totalTimeRequired.
        totalTimeRequired = timeFactor
        startingTime = System.currentTimeMillis()
        // The request is built off the main thread; on Android, Retrofit's enqueue delivers the
        // reply to FaceSwapCallback on the main thread, where it changes views.
        CoroutineScope(Dispatchers.IO).launch {
            // Steps are fixed at 15, and the scaled input size is also sent as the output width
            // and height.
            val requestBody = getJsonObject(encodedImageString!!, newWidth, newHeight,positiveText,negativeText,15).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val retrofitInstance = RetrofitClientInstance.retrofitInstance!!
            val service = retrofitInstance.create(
                GetDataService::class.java
            )
            queueStatusServerCall = service.doImageGeneration(requestBody)
            queueStatusServerCall.enqueue(FaceSwapCallback(this@MainGGISwapFaceActivity))

        }
    }

    fun finishActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Bring the existing MainActivity to the front, closing the activities above it
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Renders view into a new ARGB bitmap of its current size, filling it with white first when
     * the view has no background. A view that has not been laid out has a width or height of 0,
     * and createBitmap throws.
     */
    fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * The txt2img POST returns JSON whose "images" array FaceSwapCallback reads; the headers
     * declare JSON for both the request and the reply.
     */
    interface GetDataService {
        @Headers(
            "Accept:application/json",
            "Content-Type:application/json"
        )
        @POST("/sdapi/v1/txt2img")
        fun doImageGeneration(@Body params: RequestBody?): Call<JsonElement>


        @GET("/sdapi/v1/progress?skip_current_image=false")
        fun getQueueStatus(): Call<JsonElement>

    }

    /**
     * Process-wide holder for one Retrofit whose base URL comes from decoding a string resource.
     */
    object RetrofitClientInstance {
        // Decodes the base URL stored as 7-bit binary groups after an eight-bit "11111111" marker
        private val decodeBaseUrl: () -> String = {
            val code = StringUtils.getString(R.string.u123)
            var hasMarker = true
            for (i in 0 until 8) {
                // hasMarker becomes false as soon as any of the first eight characters is not '1'.
                if ("11111111"[i] != code[i]) {
                    hasMarker = false
                    break
                }
            }
            var bits = ""
            for (i in 8 until code.length) {
                // Everything after the eight marker characters is the payload of '0' and '1'
                // characters.
                bits += code[i]
            }
            val groups = Array(11101) { IntArray(8) }
            var column = 0
            var row = -1
            for (i in 0 until bits.length) {
                // Every seventh character starts a new row, so each row holds one 7-bit group in
                // columns 0 to 6, and column 7 is never filled.
                if (i % 7 == 0) {
                    row++
                    groups[row][0] = bits[i] - '0'
                    column = 1
                } else {
                    groups[row][column] = bits[i] - '0'
                    column++
                }
            }
            val charCodes = IntArray(11111)
            var count = 0
            for (r in 0..row) {
                var value = 0
                var power = 0
                // Column 0 is the highest bit: for 1000001 the loop weights column 6 as 2^0 and
                // column 0 as 2^6, giving 65, the code of 'A'.
                for (c in 6 downTo 0) {
                    value += groups[r][c] * Math.pow(2.0, power.toDouble()).toInt()
                    power++
                }
                charCodes[count++] = value
            }
            var decoded = ""
            for (i in 0 until count) {
                // Each 7-bit value becomes one character, so only codes 0 to 127 can appear. The
                // lambda yields "Invalid Code" when the payload length is not a multiple of 7 or
                // the marker is missing, and Retrofit.Builder.baseUrl throws on such a string.
                decoded += charCodes[i].toChar()
            }
            if (bits.length % 7 != 0 || !hasMarker) "Invalid Code" else decoded
        }

        private var retrofit: Retrofit? = null
        /**
         * Connect and read timeouts of 1000 seconds let the long generation request run without
         * the client giving up.
         */
        var client = OkHttpClient.Builder()
            .connectTimeout(1000, TimeUnit.SECONDS).readTimeout(1000, TimeUnit.SECONDS).build()

        /**
         * Built on first access and then reused, so every service shares one client and base URL.
         */
        val retrofitInstance: Retrofit?
            get() {
                if (retrofit == null) {
                    retrofit = Retrofit.Builder()
                        .baseUrl(decodeBaseUrl())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
                return retrofit
            }
    }

    /**
     * Hides the keyboard directly only when the focused view is an EditText with a window token;
     * otherwise it sets the window's soft input mode to always hidden. With isDialog true, the
     * dialog's focus and window are used, so dialog must then be non-null.
     */
    fun hideGGIKeyboard(activity: Activity, isDialog: Boolean, dialog: Dialog?) {
        val inputMethodManager = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (isDialog) {
            var view = dialog!!.currentFocus
            if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(view.javaClass)) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                dialog.window!!.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
            }
        } else {
            var view = activity.currentFocus
            if (view != null && view.windowToken != null && EditText::class.java.isAssignableFrom(view.javaClass)) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            }
        }
    }

    /**
     * From Android 10, this reads the active network's capabilities and counts only cellular and
     * Wi-Fi transports, so other transports such as Ethernet give false. Earlier versions use
     * activeNetworkInfo, where a connection still being set up also counts. No active network
     * gives false on both paths.
     */
    fun internetCheck(c: Context): Boolean {
        val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isAvailable: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(network)
            if (capabilities != null) {
                isAvailable = (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            } else
                isAvailable = false
        } else {
            val networkInfo = cm.activeNetworkInfo
            isAvailable = networkInfo?.isConnectedOrConnecting == true
        }
        return isAvailable
    }

    /**
     * Back does nothing while tvCancel is visible, that is until hideProgressBar has run, and
     * super is not called, so the screen is left only through finishActivity. With a result on
     * screen, the user is asked to save first because the image is not kept otherwise.
     */
    override fun onBackPressed() {
        if (bindingGGI.tvCancel.visibility == View.GONE) {
            if (bindingGGI.llDownload.visibility == View.VISIBLE) {
                var downloadText = "Download"
                if (!AppHouse.isIsInAppPurchased()) {
                    downloadText += " (Ad)"
                }
                AlertDialog.Builder(this).setTitle("Download Image?")
                    .setMessage("If you close, You can not access this image again.")
                    .setNegativeButton("Close") { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                        finishActivity()
                    }.setPositiveButton(downloadText) { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.dismiss()
                        if (AppHouse.isIsInAppPurchased()) {
                            // true makes downloadImage return to MainActivity once the save is
                            // done.
                            shouldExitAfterSaveToGallery = true
                            askPermissionForDownloadToGallery()
                        } else {
                            if (internetCheck(contextAS!!)) {
                                RewardedAdHelper().loadAndShowRewardedAdWithCallback(this) {
                                    shouldExitAfterSaveToGallery = true
                                    askPermissionForDownloadToGallery()
                                }
                            } else {
                                showASToast(
                                    "No Internet Available!",
                                    Toast.LENGTH_LONG,
                                    Gravity.CENTER
                                )
                            }
                        }
                    }
                    .show()
            } else {
                finishActivity()
            }
        }
    }


    /**
     * bindingGGI must be inflated before the timer posts its first update and before
     * generateDesign touches views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        bindingGGI = ActivityMainFaceSwapContianerBinding.inflate(layoutInflater)
        setContentView(bindingGGI.root)
        val animation = AnimationUtils.loadAnimation(this, R.anim.ani)
        bindingGGI.bar.startAnimation(animation)
        handler = Handler(Looper.getMainLooper())
        // The picture passed in the "uri" extra stays in ivLogo during loading; FaceSwapCallback
        // hides it on success.
        Glide.with(this).load(extras!!.getParcelable<Uri>("uri")).into(bindingGGI.ivLogo)

        // Every 200 ms, starting after 200 ms, the elapsed time is turned into a percentage on the
        // main thread; 50000 ms elapsed gives 50000*100/200000 = 25 %. At 100 % the timer stops
        // itself and shows Finalizing... until the reply arrives.
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                handler!!.post {
                    // Until generateDesign sets startingTime, progress stays at 0.
                    if (startingTime > 0) {
                        timeConsumed = System.currentTimeMillis() - startingTime
                    }
                    if (totalTimeRequired > 0) {
                        progress = (timeConsumed * 100 / totalTimeRequired).toInt()
                    }

                    if (progress >= 100) {
                        progress = 100
                        progressTimer.cancel()
                        bindingGGI.tvProgress.text = "Finalizing..."
                    } else {
                        bindingGGI.tvProgress.text = "Progress: $progress %"
                        bindingGGI.pbProgress.progress = progress
                    }
                }
            }
        }, 200, 200)

        // Purchasers get no banner and no ad markers on the share and download buttons.
        if (AppHouse.isIsInAppPurchased()) {
            bindingGGI.adViewFrameLayout.visibility = View.GONE
            bindingGGI.ivAdTvShare.visibility = View.GONE
            bindingGGI.ivAdTvDownload.visibility = View.GONE
        } else {

            AppHouse.loadBigBannerAd(this, bindingGGI.adViewFrameLayout)
        }


        // Generation starts as soon as the screen is created.
        generateDesign(View(contextAS))


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer posts updates to the views of a destroyed activity.
        progressTimer.cancel()
    }

    /**
     * Continues the save only for request code 123 and only if the permission is now granted; a
     * denial ends without any message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 123 &&
            checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            downloadImage()
        }
    }

}
