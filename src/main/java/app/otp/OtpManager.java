/*
 * Generates time-based one-time codes from token records held by EncodeHelper, and manages the
 * user and operator model lists kept in SecureStorage. generateOtp finds a record with findEntry,
 * builds an HMAC key with buildToken from the record secret, the record id and the device DID
 * passed through encryptWithSalt, turns the offset-adjusted clock into a hex counter, and
 * computeOtpCode truncates an HMAC of that counter to a fixed number of digits. The static
 * lastToken keeps the last online code and its expiry; generateOtp refuses new online codes until
 * it lapses, and getOtpPair reads it to shift its pair forward. String constants here come from
 * mask and unify, which depend on the keys set by initKeys. The JSON entry points read two
 * optional fields and branch on which one is non-empty.
 */
package app.otp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Pair;

import br.com.daldadex.security.commons.Crypto;
import br.com.daldadex.security.commons.binary.ByteUtils;
import br.com.daldadex.security.commons.exception.BadCryptoDataException;
import br.com.daldadex.security.commons.exception.CommonSecurityException;
import br.com.daldadex.security.commons.json.JsonHelper;
import br.com.daldadex.security.did.DID;
import br.com.daldadex.security.securestorage.SecureStorage;
import br.com.daldadex.security.token.exception.UnavailableTokenException;
import br.com.daldadex.security.token.model.OTPModel;
import br.com.daldadex.security.token.model.OperatorOTPModel;
import br.com.daldadex.security.token.model.UserOTPModel;
import br.com.daldadex.security.token.til.EncodeHelper;
import br.com.daldadex.security.token.til.Token;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so lastToken and the decoded keys are shared by all callers in the
 * process.
 */
public final class OtpManager {

    private static int version;
    /**
     * Package-visible so other classes in app.otp can read it; assigned once in the static block.
     */
    static String storageKey;
    static String userStorageKey;
    private static String salt;
    private static String secret;
    private static String timeStoreName;
    private static String flagPrefix;
    private static String  lockName;
    private static String historyKey;
    private static String ownerKey;
    private static String pairKey; // not used
    /**
     * Powers of ten indexed by digit count; computeOtpCode keeps the low digits with it, so a
     * digit count above 8 indexes past the end and throws.
     */
    private static final int[] moduli;
    /**
     * Last code generated online, with its absolute expiry in milliseconds; generateOtp checks and
     * replaces it, getOtpPair only reads it.
     */
    private static ExpiringOtp lastToken;
    static {
        // Must run before any mask or unify call because both read xorSeed and keyA to keyD; those
        // fields have no initializers, so the values set here are not overwritten later in class
        // initialization.
        initKeys();
        moduli = new int[]{ 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000 };
        // Each decoded value is interned, so equal decoded strings share one instance.
        storageKey = mask("",30949 ).intern();
        userStorageKey = unify("", 7 ).intern();
        salt = mask("",58889 ).intern();
        secret = unify("",4 ).intern();
        timeStoreName = unify("",19 ).intern();
        flagPrefix = mask("",43627 ).intern();
        lockName = mask("",277).intern();
        historyKey =  unify("",13 ).intern();
        ownerKey = mask("",63443 ).intern();
        pairKey = mask("",9613 ).intern();
        version = 3;
    }


    /**
     * A missing field leaves its variable null because the CommonSecurityException is swallowed. A
     * non-empty first field wins and is saved as device data; otherwise a non-empty second field
     * goes to activateToken, and if both are null or empty BadCryptoDataException is thrown.
     */
    public static void restoreFromJson(Context context, String json) {
        JsonHelper reader = new JsonHelper( json );
        String user = null;
        try {
            user = reader.getString( mask("", 12097).intern() );
        }catch (CommonSecurityException e){

        }

        String operator = null;
        try {
            operator = reader.getString(unify("", 18).intern());
        }catch (CommonSecurityException e){

        }

        if( user != null && !"".equals(user) ) {
            storeJson(context, user);
            return;
        }

        if( operator == null || "".equals(operator) )
            throw new BadCryptoDataException(mask("",853).intern());

        activateToken(context, operator);

    }

    public static void storeJson(Context context, String json){
        OtpStore.saveDeviceData( context, json );
    }

    /**
     * Gera o OTP atual do token identificado por phrase.
     *
     * @param context Contexto valido
     * @param offline se verdadeiro, usa o ultimo token armazenado
     * @return Valor do token, ou null se nao houver token
     * @throws UnavailableTokenException se o OTP atual ainda nao expirou
     */
    public static OTPModel getOtp( final Context context, final String phrase, boolean offline) throws UnavailableTokenException{

        // Uses AtomicClock plus the offset from Token, unlike getOtpPair, which uses the system
        // clock and the locally stored offset.
        long now = AtomicClock.nowMillis();

        // With offline true the last stored record is used whatever phrase is, and lastToken is
        // neither checked nor replaced.
        OTPModel model = generateOtp( context, phrase, offline, now + Token.getTimeOffset(context) );

        return model;
    }

    private static void activateToken(final Context context, final String tokenDC) {
        // Either of two decoded values means clear every stored token; any other value removes the
        // first record whose TOKEN_ID reads as tokenDC, and no match changes nothing.
        if( mask("", 64717).intern().equals( tokenDC ) || unify("", 12).intern().equals(tokenDC) ){
            EncodeHelper.clear( context );
        }else {
            List<List<byte[]>> parts = EncodeHelper.getTokens(context);
            if( !parts.isEmpty() ) {
                for (List<byte[]> part : parts) {
                    byte[] dc = part.get(OtpStore.TOKEN_ID);
                    if( tokenDC.equals( ByteUtils.bytesToString( dc ) ) ){
                        EncodeHelper.remove(context, new SecureStorage( context, EncodeHelper.storeName ),dc);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Matches names ignoring case and returns the first hit, or null when none matches.
     */
    private static UserOTPModel findUserByName( final Context context, final String phrase ){
        for ( UserOTPModel model : getUserModels(context) ) {
            if( model.getName().equalsIgnoreCase( phrase ) ) {
                return model;
            }
        }
        return null;
    }

    /**
     * Rewrites the list under OtpStore.userListKey without every model whose name matches phrase
     * ignoring case; the key is removed and then written with the shorter list.
     */
    private static void removeUser( final Context context, final String phrase ){
        List<UserOTPModel> models = getUserModels(context);
        for ( UserOTPModel model : models ) {
            if( model.getName().equalsIgnoreCase( phrase ) ){
                SecureStorage secureStorage = new SecureStorage(context);
                List<UserOTPModel> validModels = withoutModel(models, model);
                secureStorage.edit().remove(OtpStore.userListKey).apply();
                secureStorage.edit().putString(OtpStore.userListKey, new Gson().toJson(validModels)).apply();
            }
        }
    }

    /**
     * Mutates and returns the list passed in; matches are collected first and removed in one
     * removeAll so the list is not changed inside its own loop.
     */
    private static List<UserOTPModel> withoutModel( final List<UserOTPModel> models, final UserOTPModel item){
        List<UserOTPModel> discartable = new ArrayList<>();
        for ( UserOTPModel model : models ) {
            if( model.getName().equalsIgnoreCase( item.getName() ) ){
                discartable.add(model);
            }
        }
        models.removeAll(discartable);
        return models;
    }

    /**
     * Unlike removeUser, this drops only the matched instance with models.remove before rewriting
     * the list under operatorListKey.
     */
    private static void removeOperator( final Context context, final String phrase ){
        List<OperatorOTPModel> models = getOperatorModels(context);
        for ( OperatorOTPModel model : models ) {
            if( model.getName().equalsIgnoreCase( phrase ) ){
                SecureStorage secureStorage = new SecureStorage(context);
                models.remove(model);
                secureStorage.edit().remove(OtpStore.operatorListKey).apply();
                secureStorage.edit().putString(OtpStore.operatorListKey, new Gson().toJson(models)).apply();
            }
        }
    }

    /**
     * Collects every user whose token id equals phrase ignoring case; an empty list means none.
     * Callers test for exactly one to see whether a token is referenced by a single model.
     */
    private static List<UserOTPModel> findUsersByKey( final Context context, final String phrase ){
        List<UserOTPModel> matches = new ArrayList<>();
        for ( UserOTPModel model : getUserModels(context) ) {
            if( model.getTokenId().equalsIgnoreCase( phrase ) ) {
                matches.add(model);
            }
        }

        return matches;
    }

    private static List<OperatorOTPModel> findOperatorsByKey( final Context context, final String phrase ){
        List<OperatorOTPModel> matches = new ArrayList<>();
        for ( OperatorOTPModel model : getOperatorModels(context) ) {
            if( model.getTokenId().equalsIgnoreCase( phrase ) ) {
                matches.add(model);
            }
        }
        return matches;
    }

    /**
     * Order matters: deleteUserData runs first, then the user is reloaded by name. When exactly
     * one stored user still refers to its token id the token is released through activateToken, so
     * a token shared by several users is kept; the user entry is removed last.
     */
    private static void removeUserToken( final Context context, final UserOTPModel model, final String tokenDC ) {

        deleteUserData( context, tokenDC, model );

        UserOTPModel lastModel = findUserByName( context, model.getName() );
        if( lastModel != null ) {

            if (findUsersByKey(context, lastModel.getTokenId()).size() == 1) {
                activateToken(context, lastModel.getTokenId());
            }
            removeUser(context, model.getName());
        }
    }

    private static void deleteUserData( final Context context, final String tokenDC, UserOTPModel model) {

        // Only the two values that activateToken treats as clear-all remove the model through
        // OtpStorage; any other tokenDC leaves it.
        if( mask("", 64717).intern().equals( tokenDC ) ||
                unify("", 12).intern().equals( tokenDC ) ){

            OtpStorage.removeModel(context, model);
        }
    }

    /**
     * Same release rule as removeUserToken without a preceding delete; nothing happens when no
     * operator has that name.
     */
    private static void removeOperatorIfLast( final Context context, final OperatorOTPModel model ) {

        OperatorOTPModel lastModel = findOperator( context, model.getName() );

        if( lastModel == null ) return;

        if( findOperatorsByKey( context, lastModel.getTokenId() ).size() == 1 ) {
            activateToken( context, lastModel.getTokenId() );
        }

        removeOperator( context, model.getName() );
    }

    private static OperatorOTPModel findOperator( final Context context, final String phrase ){
        for ( OperatorOTPModel model : getOperatorModels(context) ) {
            if(model.getName().equalsIgnoreCase( phrase )) {
                return model;
            }
        }
        return null;
    }

    /**
     * Retorna o par de tokens OTPs (corrente e proximo), sendo o proximo
     * calculado 30 segundos depois do corrente.
     *
     * @param context Contexto valido
     * @param phrase  Identifica o token
     * @return O par de valores, ou null se nao houver token
     * @throws UnavailableTokenException se o token nao estiver disponivel.
     */
    public static Pair<OTPModel, OTPModel> getOtpPair(final Context context, final String phrase) throws UnavailableTokenException
    {
        // Returns null before touching lastToken when no record matches phrase.
        if( findEntry( context, phrase, false)  == null) return null;

        long now = System.currentTimeMillis() + getTimeOffset( context );
        // True while the previous online code is still valid at now.
        boolean fast = !ExpiringOtp.isExpiredOrNull( lastToken, now );

        // horario mais de um minuto antes da expiracao do ultimo OTP gerado
        if( lastToken != null && 60000L + now < lastToken.expiresAt ){
            // Rejects the call when the previous code expires more than 60000 ms after now.
            throw new CommonSecurityException(unify("", 32).intern());
        }

        if( fast ){
            // A still-valid code that expires within a minute shifts the pair 30 s ahead; e.g.
            // with lastToken expiring at now + 20000, the pair is computed at now + 30000, past
            // that expiry.
            now += 30000L;
        }

        // current runs first and replaces lastToken, which the call for next then checks against a
        // time 30 s later.
        OTPModel current = generateOtp( context, phrase, false, now );
        OTPModel next = generateOtp( context, phrase, false, now + 30000L );

        return new Pair<>(current, next);
    }

    private static OTPModel generateOtp( Context context, String phrase, boolean offline, final long when ) throws UnavailableTokenException
    {
        List<byte[]> entry = findEntry(context, phrase, offline);
        if( entry == null ) return null;

        // Online calls fail while lastToken is valid at when; the exception carries whole seconds
        // left by the real clock, e.g. expiresAt 12500 ms ahead gives 12, and 0 once it has
        // passed.
        if( !offline && !ExpiringOtp.isExpiredOrNull(lastToken, when) ){
            /* OTP pendente: informa os segundos restantes ate a expiracao (0 se ja passou) */
            long currentTime = System.currentTimeMillis();
            int ttl = lastToken.expiresAt > currentTime ?
                    (int) ((lastToken.expiresAt - currentTime) / 1000) : 0;
            throw new UnavailableTokenException( ttl, unify("", 32).intern() );
        }

        // The record id serves both as the HMAC key suffix in buildToken and as the source of jti.
        byte[] residue = entry.get( OtpStore.TOKEN_ID );

        String did = DID.getDID( context );

        // The key mixes the Base64-decoded record secret, an HMAC of the device DID and the record
        // id, so the same record yields different codes on another device.
        String token = buildToken( Base64.decode( ByteUtils.bytesToString( entry.get( OtpStore.TOKEN_SECRET ) ), Base64.DEFAULT), encryptWithSalt( did ), residue );

        // The stored period text is decoded with ByteUtils.decode and parsed as a long;
        // non-numeric content throws NumberFormatException, and zero makes the divisions below
        // throw.
        long master = Long.parseLong( ByteUtils.bytesToString( ByteUtils.decode( ByteUtils.bytesToString( entry.get( OtpStore.TOKEN_PERIOD ) ) ) ) );

        long total = when / Integer.parseInt( mask("",61343).intern() );

        // Worked example: total 95 and master 30 give time 3 and ttl 30 - 5 = 25, the units left
        // in the current window.
        long time = total / master;

        // Tempo pra expirar
        long ttl = master - (total % master);

        String challenge = Long.toHexString( time ).toUpperCase();
        // The hex counter is left-padded with a decoded prefix until it reaches a decoded length;
        // a longer counter is left as is.
        int len = Integer.parseInt( unify("",2).intern() );
        while( challenge.length() < len){
            challenge = unify("",1).intern() + challenge;
        }

        String truncate = ByteUtils.bytesToString( entry.get( OtpStore.TOKEN_DIGITS ) );

        String otp = computeOtpCode( token, challenge, truncate );

        String jti = ByteUtils.bytesToString( residue );
        // Keeps the last three characters of the record id; an id shorter than three throws
        // StringIndexOutOfBoundsException.
        jti = jti.substring( jti.length() - 3 );

        OTPModel model = new OTPModel(otp, null, jti, ttl, master);

        if( !offline ) {
            // Expiry is when plus ttl times 1000 ms; offline codes never replace lastToken.
            lastToken = new ExpiringOtp( when + (ttl * 1000), model );
        }

        return model;
    }

    private static List<byte[]> findEntry( final Context context, final String phrase, boolean offline ){

        // Returns null when no records are stored; offline picks a record counted back from the
        // end by a decoded number, online the first record whose id satisfies matchesOtp.
        List<List<byte[]>> parts = EncodeHelper.getTokens(context);

        if( parts.isEmpty() ) {
            return null;
        }

        if( offline ){
            return parts.get( parts.size() - Integer.parseInt( unify("",1).intern() ) );
        }

        for (List<byte[]> part : parts) {
            if( matchesOtp( ByteUtils.bytesToString( part.get( OtpStore.TOKEN_ID ) ), phrase )){
                return part;
            }
        }

        return null;
    }

    /**
     * token is the stored record id and otp the caller phrase. A phrase of three characters must
     * equal the id's last three; 4 to 11 never match; 12 must equal the whole id; a length equal
     * to the decoded len must equal the encoded hash of the id's last three characters; any other
     * longer phrase matches when its last 12 characters equal the id.
     */
    private static boolean matchesOtp(String token, String otp) {

        int len = Integer.parseInt( mask("", 11411).intern() );

        if( otp == null ) return false;

        if(otp.length() < 3)return false;
        {
            int length = otp.length();

            // An id shorter than three characters throws here.
            String last3 = token.substring(token.length()-3);

            Boolean match = matchByLength(otp, length, last3);
            if( match != null) {
                return match;
            } else {
                // 12 is tested before len, so if len decodes to 12 the hash branch is never
                // reached.
                if(length == 12){
                    return otp.equals( token );
                }else if(length == len){
                    byte[] jti = ByteUtils.stringToBytes(last3);
                    byte[] sign = Crypto.hash( jti );
                    String shortTk = ByteUtils.encode(sign);
                    return otp.equals( shortTk );
                }else {
                    // Example: a 15-character phrase whose last 12 characters equal the id
                    // matches; a phrase ending in anything else does not.
                    return otp.substring(otp.length() - 12).equals(token);
                }
            }
        }
    }

    // null quando o tamanho (12 ou mais) deve ser tratado em matchesOtp
    private static Boolean matchByLength( String token, int length, String last3){

        // matchesOtp already rejects null and short phrases, so here only the 3 and 12-or-more
        // cases decide anything.
        if (token == null) {
            return Boolean.FALSE;
        }
        if (length < 3) {
            return Boolean.FALSE;
        }
        if (length == 3) {
            return last3.equals(token);
        }
        if (length >= 12) {
            return null;
        }

        return Boolean.FALSE;
    }

    /**
     *
     * @param token
     *            chave usada no calculo do OTP
     * @param challenge
     *            contador de tempo em hexadecimal
     * @param truncate
     *            quantidade de digitos
     * @return OTP formatado
     */
    private static String computeOtpCode( String token, String challenge, String truncate){
        // Integer.decode also accepts a 0x or leading-zero form of the digit count.
        int digits = Integer.decode(truncate);

        String cha = new String( challenge );
        int len = Integer.parseInt( unify("",2).intern());
        while( cha.length() < len){
            cha = unify("",1).intern() + cha;
        }

        // Each two hex characters become one counter byte.
        byte[] counter = ByteUtils.hexToBytes( cha );

        // The hex key from buildToken is turned back into bytes as the HMAC key.
        byte[] bytes = Crypto.hmac( ByteUtils.hexToBytes(token), counter );

        /*
            Truncate OTP
        */
        int offset = bytes[ bytes.length - 1 ] & 0xF;
        // Offset comes from the low four bits of the last byte, so it ranges 0 to 15 and needs a
        // MAC of at least 19 bytes; e.g. last byte 0x5A gives offset 10 and bytes 10 to 13.
        // Masking the top bit with 0x7F keeps the 31-bit value non-negative.
        long code = ((bytes[ offset + 0 ] & 0x7F) << 24)
                | ((bytes[ offset + 1 ] & 0xFF) << 16)
                | ((bytes[ offset + 2 ] & 0xFF) << 8)
                | (bytes[ offset + 3 ] & 0xFF);

        // Example: code 1234567890 with 6 digits gives 567890.
        long otp = code % moduli[digits];


        // The format string is built from two decoded pieces around the digit count.
        return String.format(  mask("",22189 ).intern() + digits + mask("",30643  ).intern(), otp);
    }

    /**
     * An HMAC keyed by the decoded salt over the phrase bytes; the same phrase always gives the
     * same bytes.
     */
    private static byte[] encryptWithSalt( String phrase){
        byte[] sign = ByteUtils.stringToBytes(phrase);
        byte[] salt = Crypto.hmac(ByteUtils.stringToBytes(OtpManager.salt), sign);
        return salt;
    }

    /**
     * HMAC keyed by the decoded secret followed by jti, over the record secret followed by salt;
     * the result is returned as hex for computeOtpCode.
     */
    private static String buildToken( byte[] secret, byte[] salt, byte[] jti){
        byte[] key = ByteUtils.stringToBytes(OtpManager.secret);

        byte[] msg = ByteUtils.concat(secret, salt);

        byte[] sign = Crypto.hmac( ByteUtils.concat(key, jti), msg );
        String token = ByteUtils.bytesToHex( sign );

        return token;
    }

    private static long getTimeOffset(Context context) {

        // Reads a long stored under timeStoreName in the store of the same name, 0 when none was
        // saved.
        return ( new SecureStorage(context, timeStoreName).getLong(timeStoreName, 0) );
    }

    /**
     * Gera e retorna a lista de codigos OTPs, um para cada token armazenado.
     *
     * @param context Um contexto valido
     * @return A lista de valores OTPs.
     * @throws UnavailableTokenException se nao houver token armazenado.
     */
    public static List<OTPModel> listOtps(final Context context) throws UnavailableTokenException
    {
        // Computes one code per record without checking or replacing lastToken, using the system
        // clock plus the offset from Token.
        List<List<byte[]>> parts = EncodeHelper.getTokens(context);
        List<OTPModel> list = new ArrayList<>();

		if( parts.isEmpty() ){
            // No records means the exception carries 0 seconds.
            throw new UnavailableTokenException(0, unify("",32).intern());
        }

        long now;
        for (List<byte[]> part : parts) {
            // The clock is read per record, so a later record may fall in the next window.
            now = System.currentTimeMillis();

            long offset = Token.getTimeOffset(context);

            byte[] residue = part.get( OtpStore.TOKEN_ID );

            String did = DID.getDID( context );

            String token = buildToken( Base64.decode( ByteUtils.bytesToString( part.get( OtpStore.TOKEN_SECRET ) ), Base64.DEFAULT), encryptWithSalt( did ), residue );

            long master = Long.parseLong( ByteUtils.bytesToString( ByteUtils.decode( ByteUtils.bytesToString( part.get( OtpStore.TOKEN_PERIOD ) ) ) ) );

            long rawTime = now + offset;

            long total = rawTime / Integer.parseInt( mask("",61343).intern() );

            long time = total / master;

            // Tempo pra expirar
            long ttl = master - (total % master);

            String challenge = Long.toHexString( time ).toUpperCase();
            int len = Integer.parseInt( unify("",2).intern() );
            while( challenge.length() < len ){
                challenge = unify("",1).intern() + challenge;
            }

            String truncate = ByteUtils.bytesToString( part.get( OtpStore.TOKEN_DIGITS ) );

            String otp = computeOtpCode( token, challenge, truncate );

            // Unlike generateOtp, jti here is the whole record id rather than its last three
            // characters.
            String jti = ByteUtils.bytesToString( residue );

            OTPModel model = new OTPModel( otp, null, jti, ttl, master);
            list.add( model );
        }

        return list;
    }

    public static List<UserOTPModel> getUserModels(Context context){
        // Reads from the default SecureStorage, not from EncodeHelper.storeName.
        List<UserOTPModel> models = new SecureStorage(context).getList( OtpStore.userListKey, UserOTPModel[].class );
        return models;
    }

    public static List<OperatorOTPModel> getOperatorModels(Context context){
        List<OperatorOTPModel> models =new SecureStorage(context).getList( OtpStore.operatorListKey, OperatorOTPModel[].class );
        return models;
    }

    /**
     * Same field parsing as restoreFromJson. A non-empty first field goes to deleteUser, which
     * saves through OtpStore.saveUserOtp; otherwise a non-empty second field is used as the
     * tokenDC for removeUserToken; neither throws BadCryptoDataException.
     */
    public static void storeUser(Context context, String json, UserOTPModel model){

        JsonHelper reader = new JsonHelper( json );
        String user = null;

        try {
            user = reader.getString( mask("", 12097).intern() );
        }catch (CommonSecurityException e){

        }

        String operator = null;
        try {
            operator = reader.getString(unify("",18 ).intern());
        }catch (CommonSecurityException e){

        }

        if( user != null && !"".equals(user) ) {
            deleteUser(context, user, model);
        }else if( operator != null && !"".equals(operator) ){
            removeUserToken(context, model, operator);
        }else{
            throw new BadCryptoDataException(mask("",853).intern());
        }
    }

    /**
     * Same branching as storeUser, except the second field's value is only tested, since
     * removeOperatorIfLast looks the operator up by model name.
     */
    public static void storeOperator( Context context, String json, OperatorOTPModel model ){

        JsonHelper reader = new JsonHelper( json );

        String user = null;
        try {
            user = reader.getString( mask("", 12097).intern() );
        }catch ( CommonSecurityException e ){

        }

        String operator = null;
        try {
            operator = reader.getString(unify("", 18).intern());
        }catch (CommonSecurityException e){

        }

        if( user != null && !"".equals(user) ){
            deleteOperator(context, user, model);
        }else if( operator != null && !"".equals(operator) ){
            removeOperatorIfLast(context, model);
        }else{
            throw new BadCryptoDataException( mask("",853 ).intern() );
        }
    }

    public static boolean isEnabled( Context context, String phrase){
        // One flag per phrase under flagPrefix + phrase; a phrase never set reads as enabled.
        boolean enabled = new SecureStorage(context, EncodeHelper.storeName).getBoolean(flagPrefix + phrase, true);
        return enabled;
    }

    public static void setEnabled(Context context, String phrase, boolean state){
        // apply writes asynchronously, so the value may not be on disk when this returns.
        SharedPreferences.Editor editor = new SecureStorage(context, EncodeHelper.storeName).edit();
        editor.putBoolean( flagPrefix + phrase, state );
        editor.apply();
    }

    public static void deleteUser( Context mContext, String user, UserOTPModel model ) {
        OtpStore.saveUserOtp( mContext, user, model );
    }

    public static void deleteOperator( Context mContext, String operator, OperatorOTPModel model ) {
        OtpStore.saveOperatorOtp( mContext, operator, model );
    }

    // chaves usadas por mask e unify, definidas em initKeys
    private static long xorSeed;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    // Decodifica uma string cifrada com XOR
    private static String mask(String msg, int key) {
        char[] message = msg != null ? msg.toCharArray() : null;
        String decoded;

        synchronized (SyncIndex.lock) {
            SyncIndex.countB = key;
            char[] result = new char[message.length];

            SyncIndex.countA = 0;
            while (SyncIndex.countA < message.length) {
                result[SyncIndex.countA] = (char) (message[SyncIndex.countA] ^ SyncIndex.countA * SyncIndex.countB ^ xorSeed);
                SyncIndex.countA++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodifica uma string cifrada em blocos de dois caracteres (16 rodadas, estilo TEA)
    private static String unify(String msg, int length) {
        char[] message = msg != null ? msg.toCharArray() : null;
        String decoded;

        synchronized (SyncFlag.lock) {
            char[] result = new char[message.length];
            SyncFlag.counter = 0;
            char[] xx = new char[2];
            while (SyncFlag.counter < message.length) {
                xx[0] = message[SyncFlag.counter];
                xx[1] = message[SyncFlag.counter + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    xx[1] -= xx[0] + sum ^ (xx[0] << 4) + keyA ^ (xx[0] >>> 5) + keyC;
                    xx[0] -= xx[1] + sum ^ (xx[1] << 4) + keyD ^ (xx[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                result[SyncFlag.counter] = xx[0];
                result[SyncFlag.counter + 1] = xx[1];
                SyncFlag.counter += 2;
            }
            decoded = new String(result, 0, length);
        }
        return decoded;
    }

    /**
     * Assigns fixed values, so calling it again restores the same keys.
     */
    static void initKeys(){
        xorSeed = 8359092294556750251L;
        keyA = '\ud0c0';
        keyB = '\u1c27';
        keyC = '\u0a7f';
        keyD = '\uf1c0';
    }

}
