/*
 * Handles camera and gallery images: it creates empty or bitmap-filled JPEG files on external
 * storage, turns a picked content URI into a file path, and scales or rotates bitmaps.
 * changeImageOrientation needs a file path, such as one from getPathFromData, because it reads the
 * EXIF tag from the file rather than the bitmap. createFileFromBitMap also stores its result in
 * the shared file property, so the latest call decides what that property holds.
 */
package com.elmevia.neighborhood.utils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import android.provider.MediaStore

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FilesFunctions {
    /**
     * Only createFileFromBitMap sets it; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var file: File

    fun createImageFile(): File {
        // createTempFile inserts random characters between the prefix and .jpg and creates the
        // empty file. It throws IOException if the Pictures directory does not exist.
        return File.createTempFile(
            "${Constants.APP_NAME}_" + System.currentTimeMillis(),
            ".jpg",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        )
    }

    fun getResizedBitmap(image: Bitmap, bitmapWidth: Int, bitmapHeight: Int): Bitmap {
        // The aspect ratio is not kept: a 400x300 image asked for 100x100 comes back square.
        // Passing true turns on filtering.
        return Bitmap.createScaledBitmap(image, bitmapWidth, bitmapHeight, true)
    }

    @Throws(IOException::class)
    fun createFileFromBitMap(bitmap: Bitmap): File {
        var imageName = "${Constants.APP_NAME}" + "-" + System.currentTimeMillis() + ".jpg"
        val rootPath = Environment.getExternalStorageDirectory()
        val imageFolder = File(rootPath, "HR")
        // mkdir makes just this one folder; if that fails, createNewFile below throws IOException.
        if (!imageFolder.exists()) {
            imageFolder.mkdir()
        }

        file = File(imageFolder, imageName)
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        // This uses JPEG quality 50 of 100. The whole image is held in memory before use writes it
        // and closes the stream.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
        val bitmapData = bos.toByteArray()

        FileOutputStream(file).use { fos ->
            fos.write(bitmapData)
            fos.flush()
        }
        return file
    }

    fun getPathFromData(context: Context,data: Intent):String {
        val columns = arrayOf<String>(MediaStore.Images.Media.DATA)
        val cursor: Cursor =
            context.contentResolver.query(data.data!!, columns, null, null, null)!!
        // Only the first row is read, and the cursor is closed after it.
        cursor.moveToFirst()

        return cursor.use {
            cursor.getString(
                cursor.getColumnIndex(
                    columns[0]
                )
            )
        }
    }

    @Throws(IOException::class)
    fun changeImageOrientation(photoPath: String, bitmap: Bitmap): Bitmap {
        var changedBitMap: Bitmap = bitmap
        val ei = ExifInterface(photoPath)
        val orientation: Int = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )


        // Only the three plain rotations are handled; mirrored, normal and undefined orientations
        // fall through and return the input bitmap itself.
        when (orientation) {

            ExifInterface.ORIENTATION_ROTATE_90 ->
                changedBitMap = rotateImage(changedBitMap, 90f)

            ExifInterface.ORIENTATION_ROTATE_180 ->
                changedBitMap = rotateImage(changedBitMap, 180f)

            ExifInterface.ORIENTATION_ROTATE_270 ->
                changedBitMap = rotateImage(changedBitMap, 270f)


        }
        return changedBitMap
    }

    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Returns a new bitmap and leaves source as it is. For 90 or 270 degrees the sides swap,
        // so 400x300 becomes 300x400.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }
}
