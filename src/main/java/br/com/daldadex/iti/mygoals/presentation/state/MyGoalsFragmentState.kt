/*
 * Defines the states a goals screen can be put into. Each state carries an optional analytics
 * object, and each can be written to and read back from an Android Parcel. Every subclass writes
 * only its analytics field with writeParcelable, and its CREATOR companion rebuilds the same
 * subclass from that one value. When a state is put in a Bundle or written through a Parcel,
 * Android records the concrete class name and then looks up that subclass's CREATOR, so the sealed
 * parent needs none of its own.
 */
package br.com.daldadex.iti.mygoals.presentation.state

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.mygoals.analytics.base.MyGoalsBaseAnalytics

/**
 * Sealed, so a when expression over a state can be exhaustive without an else branch; adding a
 * subclass makes such expressions fail to compile until they handle it. analytics is open so each
 * subclass can re-declare it as its own constructor property, which is the value its writeToParcel
 * reads.
 */
sealed class MyGoalsFragmentState(open val analytics: MyGoalsBaseAnalytics?) : Parcelable {
    /**
     * A plain class rather than a data class, so equals falls back to identity: two
     * ShowCreatedFlow instances with the same analytics are not equal, and a restored instance
     * never equals the one that was written.
     */
    class ShowCreatedFlow(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        /**
         * A null analytics is written as a null marker, which readParcelable turns back into null,
         * so a state built with the default argument restores unchanged. flags is passed through
         * so the analytics object sees the same write flags.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        /**
         * Zero declares that no file descriptors are in the parcel; the content of analytics is
         * not included in this value.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field called CREATOR on
         * ShowCreatedFlow, which is the field Android looks up by reflection when unparcelling;
         * renaming the companion breaks restoring this state.
         */
        companion object CREATOR : Parcelable.Creator<ShowCreatedFlow> {
            override fun createFromParcel(parcel: Parcel): ShowCreatedFlow {
                // Must read exactly what writeToParcel wrote, in the same order. The class loader
                // of ShowCreatedFlow is used to resolve the concrete MyGoalsBaseAnalytics subtype
                // whose class name writeParcelable stored.
                return ShowCreatedFlow(parcel.readParcelable(ShowCreatedFlow::class.java.classLoader))
            }

            /**
             * Called by Parcel when it reads typed arrays of this state; the array starts filled
             * with nulls and Parcel fills the entries.
             */
            override fun newArray(size: Int): Array<ShowCreatedFlow?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same single-field parcel layout as ShowCreatedFlow. Only the class name recorded by the
     * enclosing writeParcelable tells the two apart on restore, so renaming or moving the class
     * changes which CREATOR is looked up.
     */
    class ShowCreationFlowAfterDecidingLater(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowCreationFlowAfterDecidingLater> {
            override fun createFromParcel(parcel: Parcel): ShowCreationFlowAfterDecidingLater {
                // If writeToParcel ever gains a second field, this read and each sibling's read
                // must add the matching call in the same position, since a Parcel has no field
                // names to realign on.
                return ShowCreationFlowAfterDecidingLater(parcel.readParcelable(ShowCreationFlowAfterDecidingLater::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowCreationFlowAfterDecidingLater?> {
                return arrayOfNulls(size)
            }
        }
    }

    class ShowCreationFlowAfterDecidingLaterAutomaticDebit(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowCreationFlowAfterDecidingLaterAutomaticDebit> {
            override fun createFromParcel(parcel: Parcel): ShowCreationFlowAfterDecidingLaterAutomaticDebit {
                return ShowCreationFlowAfterDecidingLaterAutomaticDebit(parcel.readParcelable(ShowCreationFlowAfterDecidingLaterAutomaticDebit::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowCreationFlowAfterDecidingLaterAutomaticDebit?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Each AutomaticDebit variant is a separate type rather than a flag on its counterpart, so
     * code that branches on the state must handle both classes.
     */
    class ShowCreatedAutomaticDebitFlow(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowCreatedAutomaticDebitFlow> {
            override fun createFromParcel(parcel: Parcel): ShowCreatedAutomaticDebitFlow {
                return ShowCreatedAutomaticDebitFlow(parcel.readParcelable(ShowCreatedAutomaticDebitFlow::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowCreatedAutomaticDebitFlow?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Overriding analytics with a constructor val gives this subclass its own backing field, while
     * the parent constructor stores the same argument in its field; both hold the same reference.
     */
    class ShowUpdateFlow(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowUpdateFlow> {
            override fun createFromParcel(parcel: Parcel): ShowUpdateFlow {
                return ShowUpdateFlow(parcel.readParcelable(ShowUpdateFlow::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowUpdateFlow?> {
                return arrayOfNulls(size)
            }
        }

    }

    class ShowUpdateAutomaticDebitFlow(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowUpdateAutomaticDebitFlow> {
            override fun createFromParcel(parcel: Parcel): ShowUpdateAutomaticDebitFlow {
                return ShowUpdateAutomaticDebitFlow(parcel.readParcelable(ShowUpdateAutomaticDebitFlow::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowUpdateAutomaticDebitFlow?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Like its siblings, construction only stores analytics; the state does nothing until code
     * that receives it acts on it.
     */
    class ShowEditFlow(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowEditFlow> {
            override fun createFromParcel(parcel: Parcel): ShowEditFlow {
                return ShowEditFlow(parcel.readParcelable(ShowEditFlow::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowEditFlow?> {
                return arrayOfNulls(size)
            }
        }

    }

    class ShowEditAutomaticDebitFlow(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowEditAutomaticDebitFlow> {
            override fun createFromParcel(parcel: Parcel): ShowEditAutomaticDebitFlow {
                return ShowEditAutomaticDebitFlow(parcel.readParcelable(ShowEditAutomaticDebitFlow::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowEditAutomaticDebitFlow?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Shares the parcel format of every other state, so a Parcel alone cannot be checked for which
     * state it holds without the recorded class name.
     */
    class ShowCreatedInUpdate(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowCreatedInUpdate> {
            override fun createFromParcel(parcel: Parcel): ShowCreatedInUpdate {
                return ShowCreatedInUpdate(parcel.readParcelable(ShowCreatedInUpdate::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowCreatedInUpdate?> {
                return arrayOfNulls(size)
            }
        }

    }

    class ShowCreatedInUpdateAutomaticDebitFlow(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowCreatedInUpdateAutomaticDebitFlow> {
            override fun createFromParcel(parcel: Parcel): ShowCreatedInUpdateAutomaticDebitFlow {
                return ShowCreatedInUpdateAutomaticDebitFlow(parcel.readParcelable(ShowCreatedInUpdateAutomaticDebitFlow::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowCreatedInUpdateAutomaticDebitFlow?> {
                return arrayOfNulls(size)
            }
        }

    }

    class ShowEditTypeInUpdate(override val analytics: MyGoalsBaseAnalytics? = null) :
        MyGoalsFragmentState(analytics) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(analytics, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowEditTypeInUpdate> {
            override fun createFromParcel(parcel: Parcel): ShowEditTypeInUpdate {
                // createFromParcel must construct its own enclosing class. Because the declared
                // return type is ShowEditTypeInUpdate and siblings are not its subtypes, returning
                // a sibling here is rejected by the compiler.
                return ShowEditTypeInUpdate(parcel.readParcelable(ShowEditTypeInUpdate::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<ShowEditTypeInUpdate?> {
                return arrayOfNulls(size)
            }
        }

    }
}
