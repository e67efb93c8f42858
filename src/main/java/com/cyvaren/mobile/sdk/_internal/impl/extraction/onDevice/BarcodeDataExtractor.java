package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.text.TextUtils;
import android.view.KeyEvent;

import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.barcodeparser.BarcodeParser;
import com.cyvaren.mobile.barcodeparser.BarcodeParserException;
import com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeFieldReader;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import com.cyvaren.mobile.sdk.extract.id.IdRegion;
import com.cyvaren.mobile.sdk.settings.ExtractionSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import crypto.CipherState3;

import org.apache.commons.lang3.StringUtils;

/**
 * The Bar Code data extractor is an implementation of the {@link BarcodeFieldReader} that
 * uses the {@link BarcodeParser} to extract information data from the identity document's Bar Code.
 * <p>
 * The class uses the {@link ExtractionSettings} to build region information strings to be passed
 * to the <code>BarcodeParser</code>.
 */
public class BarcodeDataExtractor implements BarcodeFieldReader {

    private static final Map<BarcodeParser.Symbology, BarCodeType> symbologyTypes;

    static {
        initDecryptKey();

        Map<BarcodeParser.Symbology, BarCodeType> types = new HashMap<>();
        types.put(BarcodeParser.Symbology.PDF417, BarCodeType.PDF417);
        types.put(BarcodeParser.Symbology.QR, BarCodeType.QR);
        types.put(BarcodeParser.Symbology.CODE39, BarCodeType.CODE39);

        symbologyTypes = Collections.unmodifiableMap(types);
    }

    private final BarcodeParser parser = new BarcodeParser();

    private final ExtractionSettings settings;

    @Inject
    BarcodeDataExtractor(ExtractionSettings settings) {
        this.settings = settings;
    }

    @Override
    public Set<BarCodeType> getSupportedBarcodeTypes(String subProject, String regionId) {
        String regionKey = buildRegionKey(subProject, regionId, null);
        Set<BarcodeParser.Symbology> symbologies = parser.getSymbologies(regionKey);
        return toBarCodeTypes(symbologies);
    }

    @Override
    public List<DataField> readBarcodeFields(String subProject, String regionId, BarCodeType type, String data) {
        List<DataField> fields = null;
        try {
            String regionKey = buildRegionKey(subProject, regionId, type);
            Map<String, String> parseData = parser.parse(data, regionKey);
            fields = toDataFields(parseData);
            return fields;
        } catch (BarcodeParserException e) {
            // Error code 3 is reported for encrypted bar codes.
            if (e.getCode() == 3) {
                throw new KmcRuntimeException(ErrorInfo.KMC_CL_ENCRYPTED_BARCODE_STRING, e);
            } else {
                throw new KmcRuntimeException(ErrorInfo.KMC_CL_INVALID_BARCODE_STRING, e);
            }
        }
    }

    /**
     * Builds a region information string to be later used to initialize supported
     * {@link BarcodeParser.Symbology}s.
     *
     * @param subProject the sub-project, used unless the region settings supply their own
     * @param regionId   the identifier of the region settings
     * @param type       optional {@link BarCodeType} to be appended to the region information
     * @return the built region information to be used to initialize the Bar Code parsing engine
     */
    private String buildRegionKey(String subProject, String regionId, BarCodeType type) {
        ExtractionSettings.RegionInfo regionInfo= settings.getRegionInfo(regionId);
        String regionKey = regionInfo.getRegionKey();
        String language = regionInfo.getSubProject();
        language = StringUtils.isEmpty(language) ? subProject : language;
        String region = toRegionName(language);
        regionKey = region.equals(IdRegion.US.getRegionName()) ? "Unknown" : regionKey;
        String regionInfoKey = region
                + decryptString(KeyEvent.keyCodeFromString("") + 6337,
                        new char[]{}).intern()
                + regionKey
                + decryptString(TextUtils.indexOf("", "", 0) + 6337,
                        new char[]{}).intern();
        if (type != null) {
            regionInfoKey = regionInfoKey + toSymbology(type);
        }
        return regionInfoKey;
    }

    /**
     * Converts the <code>subProject</code> identifier to the region name.
     *
     * @param subProject the region identifier
     * @return the region name, if applicable, or <code>Unknown</code> if unsupported
     * subProject.
     */
    private static String toRegionName(String subProject) {
        IdRegion region = IdRegion.regionFromSubProject(subProject);
        return region != null ? region.getRegionName() : "Unknown";
    }

    /**
     * Converts a given <code>Map</code> of <code>String</code>s to a list of
     * {@link DataField}s.
     *
     * @param map a <code>Map</code> that contains the read fields
     * @return a list of data fields
     */
    private static List<DataField> toDataFields(Map<String, String> map) {
        List<DataField> fields = new ArrayList<DataField>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            fields.add(newDataField(entry.getKey(), entry.getValue()));
        }
        return fields;
    }

    private static DataField newDataField(String name, String value) {
        DataField field = new DataField(name, value, 1.0d, FieldLocation.EMPTY);
        return field;
    }

    /**
     * Converts the set of {@link BarcodeParser.Symbology}s to their equivalent
     * {@link BarCodeType} instances.
     *
     * @param symbologies a set of {@link BarcodeParser.Symbology}s
     * @return the equivalent types of the passed set
     * @throws IllegalArgumentException if a symbology is not supported
     */
    private static Set<BarCodeType> toBarCodeTypes(Set<BarcodeParser.Symbology> symbologies) {
        Set<BarCodeType> barCodeTypes = new HashSet<BarCodeType>();
        for (BarcodeParser.Symbology symbology : symbologies) {
            barCodeTypes.add(toBarCodeType(symbology));
        }
        return barCodeTypes;
    }

    /**
     * Converts a {@link BarcodeParser.Symbology} instance to the
     * {@link BarCodeType} instance that refers the
     * same symbology.
     *
     * @param symbology a symbology
     * @return the symbology equivalent BarCodeType instance
     * @throws IllegalArgumentException if the symbology is not supported
     */
    private static BarCodeType toBarCodeType(BarcodeParser.Symbology symbology) {
        BarCodeType type = symbologyTypes.get(symbology);
        if (type != null) {
            return type;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Converts a {@link BarCodeType} object to its equivalent
     * {@link BarcodeParser.Symbology} value.
     *
     * @param type a bar code type
     * @return the BarCodeType's equivalent symbology, or <code>null</code> if there is none
     */
    private static BarcodeParser.Symbology toSymbology(BarCodeType type) {
        for (Map.Entry<BarcodeParser.Symbology, BarCodeType> entry : symbologyTypes.entrySet()) {
            if (!type.equals(entry.getValue())) {
                continue;
            }
            return entry.getKey();
        }
        return null;
    }

    private static long decryptKey;

    static void initDecryptKey() {
        decryptKey = 8590088802453006679L;
    }

    /**
     * Decodes an obfuscated string literal.
     */
    private static String decryptString(int seed, char[] encoded) {
        String result;
        synchronized (CipherState3.lock) {
            CipherState3.step = seed;
            int length = encoded.length;
            char[] decoded = new char[length];
            CipherState3.index = 0;
            while (CipherState3.index < length) {
                decoded[CipherState3.index] = (char) ((int) ((((long) (CipherState3.step * CipherState3.index)) ^ encoded[CipherState3.index]) ^ decryptKey));
                CipherState3.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
