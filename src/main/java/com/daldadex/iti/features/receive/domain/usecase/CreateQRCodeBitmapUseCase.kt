package com.daldadex.iti.features.receive.domain.usecase

import android.graphics.Bitmap
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.receive.domain.repository.ReceiveRepository
import io.reactivex.Single

/** Draws a QR code's text as an image; the drawing runs when subscribed. */
class CreateQRCodeBitmapUseCase(private val repository: ReceiveRepository) : UseCase<Bitmap, String> {
    override fun execute(params: String): Single<Bitmap> = Single.fromCallable { repository.getBitmap(params) }
}
