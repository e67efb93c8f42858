package br.com.daldadex.sdk.android.core;

import android.content.Context;
import android.os.AsyncTask;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.daldadex.security.ec.EmulatorCheck;

import cipher.TableDecoder;
import cipher.XorDecoder;

import rc.itau.In;

final class SDKSecBridge {

    // Lookup table, table width and key used to decode the embedded strings
    private static char initCharacterMap[];
    private static char tableWidth;
    private static long xorKey;
    private static boolean initAlready;
    // Counters whose parity selects between equivalent branches
    private static int opaqueCounter = 1;
    private static String root;
    private static String emul;
    private static int opaqueState;

    static {
        initConstants();
        root = decryptString(-TextUtils.lastIndexOf("", '0', 0, 0), new char[]{
        }).intern();
        emul = decryptString(1 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{
        }).intern();
        int i = opaqueCounter + 103;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            int unused = 63 / 0;
        }
    }

    protected static void initAsync(final Context ctx) {
        int i = opaqueCounter + 63;
        opaqueState = i % 128;
        boolean started;
        if (i % 2 != 0) {
            started = initAlready;
            ((SDKSecBridge) null).hashCode();
        } else {
            started = initAlready;
        }
        if (!started) {
            initAlready = true;

            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    runRootCheck(ctx);
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    onCheckFinished();
                }
            }.execute();

            new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    runEmulCheck(ctx);
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    onCheckFinished();
                }
            }.execute();
        }
        int j = opaqueState + 79;
        opaqueCounter = j % 128;
        if (j % 2 == 0) {
            int unused = 78 / 0;
        }
    }

    protected static String getRootInformation(Context context) {
        int i = opaqueCounter + 111;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            if (!initAlready) {
                initAsync(context);
            }
        } else {
            boolean started = initAlready;
            int length = ((Object[]) null).length;
            if (!started) {
                initAsync(context);
            }
        }
        String result = root;
        int j = opaqueCounter + 111;
        opaqueState = j % 128;
        return result;
    }

    protected static String getEmulInformation(Context context) {
        int i = opaqueState + 103;
        opaqueCounter = i % 128;
        if (!initAlready) {
            int j = opaqueCounter + 73;
            opaqueState = j % 128;
            if (j % 2 == 0) {
                initAsync(context);
            } else {
                initAsync(context);
                int unused = 75 / 0;
            }
            int k = opaqueCounter + 99;
            opaqueState = k % 128;
        }
        return emul;
    }

    private static void checkRoot(Context context) {
        String tag = decryptString(-MotionEvent.axisFromString(""), new char[]{
        }).intern();
        StringBuilder stringbuilder = new StringBuilder();
        try {
            int i = (new In()).c(context.getPackageName());
            if (i == 0) {
                Object args[] = new Object[0];
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                SDKLog.i(tag, decryptStringWithTable((byte) (113 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)), new char[]{
                }, 27 - TextUtils.getCapsMode("", 0, 0)).intern(), args);
                char chars[] = new char[2];
                chars[0] = '\032';
                chars[1] = '\030';
                float complexValue = TypedValue.complexToFloat(0);
                stringbuilder.append(decryptStringWithTable((byte) (51 + (ViewConfiguration.getTouchSlop() >> 8)), chars, 2 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)).intern());
            } else {
                int j = opaqueCounter + 17;
                opaqueState = j % 128;
                if (i == 1) {
                    Object args1[] = new Object[0];
                    SDKLog.i(tag, decryptString(1 + (ViewConfiguration.getEdgeSlop() >> 16), new char[]{
                    }).intern(), args1);
                    stringbuilder.append(decryptStringWithTable((byte) (38 + (20 + android.os.Process.getThreadPriority(0) >> 6)), new char[0], 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
                } else if (i != 2) {
                    Object args3[] = new Object[0];
                    SDKLog.i(tag, decryptStringWithTable((byte) (33 - View.MeasureSpec.makeMeasureSpec(0, 0)), new char[0], 28 - (20 + android.os.Process.getThreadPriority(0) >> 6)).intern(), args3);
                    stringbuilder.append(decryptString(1 + View.resolveSize(0, 0), new char[]{
                    }).intern());
                } else {
                    Object args2[] = new Object[0];
                    SDKLog.i(tag, decryptStringWithTable((byte) (77 + (ViewConfiguration.getTapTimeout() >> 16)), new char[]{
                    }, 24 + TextUtils.indexOf("", '0', 0)).intern(), args2);
                    stringbuilder.append(decryptString(1 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{
                    }).intern());
                    int k = opaqueState + 109;
                    opaqueCounter = k % 128;
                }
            }
        } catch (UnsatisfiedLinkError unsatisfiedlinkerror) {
            Object args4[] = new Object[0];
            SDKLog.i(tag, decryptStringWithTable((byte) (86 - View.combineMeasuredStates(0, 0)), new char[0], 28 - View.resolveSizeAndState(0, 0, 0)).intern(), args4);
            stringbuilder.append(decryptString(AndroidCharacter.getMirror('0') - 47, new char[]{
            }).intern());
        } catch (Exception exception) {
            Object args5[] = new Object[0];
            SDKLog.i(tag, decryptString(1 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{
            }).intern(), args5);
            char chars2[] = new char[2];
            chars2[0] = '\030';
            chars2[1] = '\007';
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            stringbuilder.append(decryptStringWithTable((byte) (123 + ExpandableListView.getPackedPositionType(0L)), chars2, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 2).intern());
        }
        root = stringbuilder.toString();
    }

    private static void checkEmul(Context context) {
        int i = opaqueCounter + 19;
        opaqueState = i % 128;
        if (i % 2 != 0) {
            emul = EmulatorCheck.getEmulatorInfo(context);
            int unused = 60 / 0;
            return;
        }
        emul = EmulatorCheck.getEmulatorInfo(context);
    }

    private static void updateUA() {
        int i = opaqueState + 5;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            BackendClient.buildDefaultUserAgent();
            return;
        }
        BackendClient.buildDefaultUserAgent();
        int unused = 18 / 0;
    }

    private static String decryptString(int variant, char chars[])
    {
        String s;
        synchronized (XorDecoder.lock) {
            char buffer[] = XorDecoder.prepare(xorKey, chars, variant);
            XorDecoder.index = 4;
            while (XorDecoder.index < buffer.length)
            {
                XorDecoder.step = XorDecoder.index - 4;
                buffer[XorDecoder.index] = (char) (int) (buffer[XorDecoder.index] ^ buffer[XorDecoder.index % 4] ^ XorDecoder.step * xorKey);
                XorDecoder.index++;
            }
            s = new String(buffer, 4, buffer.length - 4);
        }
        return s;
    }

    private static String decryptStringWithTable(byte shift, char chars[], int byOffset)
    {
        String s;
        synchronized (TableDecoder.lock) {
            char table[] = initCharacterMap;
            char width = tableWidth;
            char out[] = new char[byOffset];
            int j;
            if (byOffset % 2 != 0)
            {
                j = byOffset - 1;
                out[j] = (char) (chars[j] - shift);
            } else
            {
                j = byOffset;
            }
            if (j > 1) {
                TableDecoder.position = 0;
                while (TableDecoder.position < j) {
                    TableDecoder.first = chars[TableDecoder.position];
                    TableDecoder.second = chars[TableDecoder.position + 1];
                    if (TableDecoder.first == TableDecoder.second) {
                        out[TableDecoder.position] = (char) (TableDecoder.first - shift);
                        out[TableDecoder.position + 1] = (char) (TableDecoder.second - shift);
                    } else {
                        TableDecoder.firstRow = TableDecoder.first / width;
                        TableDecoder.firstColumn = TableDecoder.first % width;
                        TableDecoder.secondRow = TableDecoder.second / width;
                        TableDecoder.secondColumn = TableDecoder.second % width;
                        if (TableDecoder.firstColumn == TableDecoder.secondColumn) {
                            TableDecoder.firstRow = (TableDecoder.firstRow + width - 1) % width;
                            TableDecoder.secondRow = (TableDecoder.secondRow + width - 1) % width;
                            int firstIndex = TableDecoder.firstRow * width + TableDecoder.firstColumn;
                            int secondIndex = TableDecoder.secondRow * width + TableDecoder.secondColumn;
                            out[TableDecoder.position] = table[firstIndex];
                            out[TableDecoder.position + 1] = table[secondIndex];
                        } else if (TableDecoder.firstRow == TableDecoder.secondRow) {
                            TableDecoder.firstColumn = (TableDecoder.firstColumn + width - 1) % width;
                            TableDecoder.secondColumn = (TableDecoder.secondColumn + width - 1) % width;
                            int firstIndex = TableDecoder.firstRow * width + TableDecoder.firstColumn;
                            int secondIndex = TableDecoder.secondRow * width + TableDecoder.secondColumn;
                            out[TableDecoder.position] = table[firstIndex];
                            out[TableDecoder.position + 1] = table[secondIndex];
                        } else {
                            int firstIndex = TableDecoder.firstRow * width + TableDecoder.secondColumn;
                            int secondIndex = TableDecoder.secondRow * width + TableDecoder.firstColumn;
                            out[TableDecoder.position] = table[firstIndex];
                            out[TableDecoder.position + 1] = table[secondIndex];
                        }
                    }
                    TableDecoder.position += 2;
                }
            }
            for (int k = 0; k < byOffset; k++) {
                out[k] ^= 0x359a;
            }
            s = new String(out);
        }
        return s;
    }

    static void runEmulCheck(Context context) {
        int i = opaqueState + 53;
        opaqueCounter = i % 128;
        boolean evenStep = i % 2 == 0;
        checkEmul(context);
        if (evenStep) {
            int length = ((Object[]) null).length;
        }
        int j = opaqueCounter + 79;
        opaqueState = j % 128;
    }

    static void runRootCheck(Context context) {
        int i = opaqueState + 85;
        opaqueCounter = i % 128;
        checkRoot(context);
        int j = opaqueCounter + 51;
        opaqueState = j % 128;
    }

    static void onCheckFinished() {
        int i = opaqueState + 117;
        opaqueCounter = i % 128;
        updateUA();
        int j = opaqueState + 69;
        opaqueCounter = j % 128;
    }

    static void initConstants()
    {
        xorKey = 4517999881084416929L;
        initCharacterMap = (new char[] {
        });
        tableWidth = '\u0006';
    }
}
