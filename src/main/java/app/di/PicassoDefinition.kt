/*
 * Koin definition of a Picasso that downloads through the shared OkHttpClient and prints the stack
 * trace of each failed image load.
 */
package app.di

import android.app.Application
import android.graphics.Bitmap
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

val PicassoDefinition: Definition<Picasso> = {
    val context : Application = get()
    Picasso.Builder(context)
            .downloader(OkHttp3Downloader(get<OkHttpClient>()))
            .defaultBitmapConfig(Bitmap.Config.RGB_565)
            .listener { _, _, exception -> exception.printStackTrace() }
            .build()
}
