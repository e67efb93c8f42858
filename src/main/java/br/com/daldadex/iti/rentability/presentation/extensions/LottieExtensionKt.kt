/*
 * Drives a three-state toggle animation (0, 50, 100) by choosing a frame window and a play
 * direction from the previous state. That state lives in two file-level variables shared by every
 * LottieAnimationView, and resetAnimation sets both back to 0.
 */
@file:JvmName("LottieExtensionKt")

package br.com.daldadex.iti.rentability.presentation.extensions

import com.airbnb.lottie.LottieAnimationView

private var lastSpeed : Float = 0f
private var savedFraction : Float = 0f

fun LottieAnimationView.resetAnimation(){
    lastSpeed = 0f
    savedFraction = 0f
}

// Plays the frame range that moves the animation from its last state (0, 50 or 100) to the new one.
fun LottieAnimationView.updateAnimation(fromFraction : Float){
    // Repeating the current state plays nothing, and the sign of speed sets the direction.
    // Example: 0 to 50 plays frames 30–90 forward and marks 50; 50 to 100 then plays 90–139 and
    // stores 100, so a later 100 to 0 plays 30–139 backward.
    if(!(lastSpeed == fromFraction)){
        speed = if (lastSpeed > fromFraction) -1f else 1f
        lastSpeed = fromFraction

        if(speed == 1f){
            when{
                fromFraction == 50f -> {
                    savedFraction = 50f

                    setMinAndMaxFrame(30, 90)
                }
                fromFraction == 100f -> {
                    if(savedFraction == 50f){
                        setMinAndMaxFrame(90,139)

                        savedFraction = lastSpeed

                    } else{
                        setMinAndMaxFrame(30,139)
                    }
                }
            }
        }else{
            when{
                fromFraction == 0f -> {
                    if(savedFraction == 50f){
                        setMinAndMaxFrame(30,90)

                        savedFraction = lastSpeed
                    }else{
                        setMinAndMaxFrame(30,139)
                    }
                }
                fromFraction == 50f -> {
                    savedFraction = 50f

                    setMinAndMaxFrame(90,139)
                }
            }
        }

        playAnimation()

    }
}
