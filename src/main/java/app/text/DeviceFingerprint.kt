/*
 * A process-wide singleton gathers identifiers from BSM and reports them through getTag as one
 * joined string. loadBsmData reads csid, wupUrl and cid on the calling thread, then posts a
 * main-thread task that reads state and version, so a getTag call made right after may not yet see
 * those two. BSM errors are swallowed in both stages.
 */
package app.text

import android.content.Context
import android.os.Handler
import android.os.Looper
import br.com.daldadex.cybersecurity.meltatec.BSM

class DeviceFingerprint(context: Context, @JvmField val settings: ScanConfig) : BaseContextWrapper(context) {
    
    companion object {

        @Volatile
        private var instance: DeviceFingerprint? = null

        @JvmStatic
        fun getInstance(context: Context, settings: ScanConfig): DeviceFingerprint {
            val current = instance
            if (current != null) {
                return current
            }
            synchronized(this) {
                var created = instance
                if (created == null) {
                    created = DeviceFingerprint(context, settings)
                    instance = created
                }
                return created
            }
        }
    }
    
    private var wupUrl: String
    private var cid: String
    private var csid: String
    private var state: String
    private var version: String
    
    init {
        wupUrl = ""
        cid = ""
        csid = ""
        state = ""
        version = ""
    }

    override fun getTag(): String {
        // The fields are joined in the order csid, state, version, wupUrl, cid, then paired with a
        // looked-up table string.
        return FieldJoiner.joinPair(StringTable.getInstance().lookup(StringTable.sharedString46), FieldJoiner.joinStrings(csid, state, version, wupUrl, cid))
    }
    
    fun loadBsmData() {
        try {
            csid = BSM.getCsid()
            wupUrl = BSM.getWupUrl()
            cid = BSM.getCid()
            
            // This is reached only if all three reads succeed; a throw from any read skips the
            // main-thread post.
            runOnMainThread()
            
        } catch (ignored: Throwable) {
        }
    }
    
    // State and version are read from BSM on the main thread.
    private fun runOnMainThread() {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            try {
                state = BSM.getState()
                version = BSM.getVersion()
            } catch (ignored: Throwable) {
            }
        }
    }
}
