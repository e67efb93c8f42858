/*
 * Holds the content of a completion screen: a decrease flag, four texts (icon, title, description,
 * changed) and a Triple of three CompletionButtonBO, and carries it across Android Parcels.
 * writeToParcel writes the flag, then the four strings, then the triple, and
 * Creator.createFromParcel reads them back in that same order, so the two must be changed
 * together. Most members also step the companion counters opIndex and opCounter, which all
 * instances share. equals, hashCode and toString cover all six constructor values.
 */
package br.com.daldadex.iti.limits.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.limits.utils.Triple

/**
 * All six values are private and exposed through read-only getters; isDecrease has no getter but
 * still takes part in equals, hashCode, toString and the parcel.
 */
public class CompletionScreenBO(
    private val isDecrease: Boolean,
    private val _icon: String,
    private val _title: String,
    private val _description: String,
    private val _changed: String,
    private val _buttons: Triple<CompletionButtonBO, CompletionButtonBO, CompletionButtonBO>,
) : Parcelable {
    public val icon: String
        get() {
            // Each getter first advances the shared counters modulo 128; with opIndex at 1, step
            // is 66 and opCounter becomes 66.
            val step = opIndex + 65
            opCounter = step % 128
            val value = _icon
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val exitStep = opCounter + 23
            opIndex = exitStep % 128
            if (exitStep % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    public val title: String
        get() {
            val step = opIndex + 71
            opCounter = step % 128
            val value = _title
            val exitStep = opCounter + 57
            opIndex = exitStep % 128
            return value
        }

    public val description: String
        get() {
            val step = opIndex + 103
            opCounter = step % 128
            val value = _description
            val exitStep = opCounter + 65
            opIndex = exitStep % 128
            return value
        }

    public val changed: String
        get() {
            val step = opCounter + 85
            opIndex = step % 128
            val value = _changed
            val exitStep = opIndex + 15
            opCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    public val buttons: Triple<CompletionButtonBO, CompletionButtonBO, CompletionButtonBO>
        get() {
            val step = opCounter + 29
            opIndex = step % 128
            val value = _buttons
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * A result of 0 is the Parcelable convention for a parcel that holds no file descriptors.
     */
    override fun describeContents(): Int {
        val step = opIndex + 105
        opCounter = step % 128
        val exitStep = opIndex + 87
        opCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return 0
    }

    /**
     * Identity short-circuits first; otherwise the flag, icon, title, description, changed and
     * buttons must all match.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CompletionScreenBO) {
            val step = opCounter + 47
            opIndex = step % 128
            val exitStep = opIndex + 37
            opCounter = exitStep % 128
            if (exitStep % 2 == 0) {
                return false
            }
            throw ArithmeticException("/ by zero")
        }
        if (isDecrease != other.isDecrease) {
            return false
        }
        if (_icon == other._icon) {
            if (_title != other._title) {
                return false
            }
            if (_description != other._description) {
                return false
            }
            if (_changed != other._changed) {
                val step = opCounter + 43
                opIndex = step % 128
                return false
            }
            if (_buttons != other._buttons) {
                return false
            }
            val step = opCounter + 17
            opIndex = step % 128
            return true
        }
        val step = opCounter + 77
        opIndex = step % 128
        return step % 2 == 0
    }

    /**
     * The fields are folded with the usual 31 multiplier over the same six values that equals
     * compares, so equal objects hash alike.
     */
    public override fun hashCode(): Int {
        val step = opIndex + 83
        opCounter = step % 128
        // The flag counts as 1 or 0; a true flag is multiplied by 31 five times before the buttons
        // hash is added.
        val result = (((((if (isDecrease) 1 else 0) * 31 + _icon.hashCode()) * 31 + _title.hashCode()) * 31 +
            _description.hashCode()) * 31 + _changed.hashCode()) * 31 + _buttons.hashCode()
        val exitStep = opCounter + 23
        opIndex = exitStep % 128
        return result
    }

    public override fun toString(): String {
        // The text is built from the raw backing fields, not from the getters.
        val text = "CompletionScreenBO(isDecrease=$isDecrease, icon=$_icon, title=$_title, description=$_description, changed=$_changed, buttons=$_buttons)"
        val step = opCounter + 67
        opIndex = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * The write order here is the read order in Creator.createFromParcel; reordering either side
     * shifts every later value.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        val step = opCounter + 101
        opIndex = step % 128
        // The boolean is stored as an int, and the reader treats any nonzero int as true.
        out.writeInt(if (isDecrease) 1 else 0)
        out.writeString(_icon)
        out.writeString(_title)
        out.writeString(_description)
        out.writeString(_changed)
        // The triple writes itself last, after the four strings, matching the final read in the
        // Creator.
        _buttons.writeToParcel(out, flags)
        val exitStep = opIndex + 69
        opCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    public class Creator : Parcelable.Creator<CompletionScreenBO> {
        @Suppress("UNCHECKED_CAST")
        public override fun createFromParcel(parcel: Parcel): CompletionScreenBO {
            // Each !! throws NullPointerException if the parcel holds a null string at that slot.
            val isDecrease = parcel.readInt() != 0
            return CompletionScreenBO(
                isDecrease,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Triple.CREATOR.createFromParcel(parcel) as Triple<CompletionButtonBO, CompletionButtonBO, CompletionButtonBO>,
            )
        }

        /**
         * The array starts with every slot null.
         */
        public override fun newArray(size: Int): Array<CompletionScreenBO?> = arrayOfNulls(size)
    }

    public companion object {
        // Shared step counters updated by every member
        private var opIndex: Int = 1
        private var opCounter: Int = 0

        @JvmField
        public val CREATOR: Parcelable.Creator<CompletionScreenBO> = Creator()

        init {
            val step = opCounter + 1
            opIndex = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
