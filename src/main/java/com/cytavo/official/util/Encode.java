/*
 * Produces digests and reads signing data for the app. encodeMD5 hashes a string in one of two
 * ways. If the salt in AppConfig is null, it uses a native routine keyed by the package name;
 * otherwise it takes an MD5 of the string with the salt appended. Both results are lowercase hex.
 * getSignMD5 uses getRawSignature to fetch the package's signatures and hashes the first one.
 * getSign and getSingInfo also read the first signature; getSingInfo passes its bytes to
 * parseSignature, which prints X.509 certificate fields to standard output.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.network.AppConfig;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class Encode {

    static {
        // Loads the native library when the class is first used; a missing library makes this
        // class fail to initialise.
        System.loadLibrary("Encode");
    }

    /**
     * Provided by the loaded native library. It takes the input string and package name and
     * returns raw bytes, which encodeMD5 turns into hex.
     */
    public static native byte[] GetEncodeStr(String password, String packageName);


    /**
     * Synchronized, so calls from different threads run one at a time, native path included. MD5
     * yields 16 bytes, which become 32 hex characters.
     */
    public static synchronized String encodeMD5(String src) {
        String retVal = null;
        if (AppConfig.PLACEHOLDER == null) {
            retVal = new String(Hex.encodeHex(GetEncodeStr(src, CytavoApp.packageName)));
        } else {
            // 原串加盐后做md5
            retVal = new String(Hex.encodeHex(DigestUtils.md5(src + AppConfig.PLACEHOLDER)));
        }

        return retVal;
    }

    /**
     * 获取签名md5值
     */
    public static String getSignMD5() {
        // Returns null when the package has no signatures or when the hash cannot be computed.
        String result = null;
        try {
            String packageName = CytavoApp.getInstance().getPackageName();
            Signature[] sigs = getRawSignature(CytavoApp.getInstance(), packageName);
            // Only the first signature is hashed; any further ones are ignored.
            if (sigs != null && sigs.length != 0) {
                Signature sig = sigs[0];
                MessageDigest md = MessageDigest.getInstance("md5");
                md.update(sig.toByteArray(), 0, sig.toByteArray().length);
                byte[] digest = md.digest();
                StringBuffer toRet = new StringBuffer();
                for (int i = 0, len = digest.length; i < len; i++) {
                    // Masking with 0xFF turns negative bytes into 0–255 before conversion. A
                    // single digit gets a leading zero, so 0x0A becomes "0a" and every byte gives
                    // two characters.
                    String hex = Integer.toHexString(digest[i] & 0xFF);
                    if (hex.length() == 1) {
                        toRet.append("0");
                    }
                    toRet.append(hex);
                }
                result = toRet.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            // ignore
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static Signature[] getRawSignature(Context paramContext, String paramString) {
        // A null or empty package name, or an unknown package, returns null instead of throwing.
        if ((paramString == null) || (paramString.length() == 0))
            return null;
        PackageManager localPackageManager = paramContext.getPackageManager();
        PackageInfo localPackageInfo;
        try {
            // 64 is the PackageManager flag that asks for signature data to be filled in.
            localPackageInfo = localPackageManager.getPackageInfo(
                    paramString, 64);
            if (localPackageInfo == null)
                return null;
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            return null;
        }
        return localPackageInfo.signatures;
    }

    /**
     * Scans every installed package for this app's own name and returns its first signature as a
     * hex character string. It returns null if no entry matches.
     */
    public static String getSign(Context context) {
        PackageManager pm = context.getPackageManager();
// 注：64 表示证书信息
        for (PackageInfo pi : pm.getInstalledPackages(64)) {
            if (pi.packageName.equals(context.getPackageName())) {
                return pi.signatures[0].toCharsString();
            }

        }
        return null;
    }

    /**
     * 获得签名信息并输出
     *
     * @param cxt
     */
    public static void getSingInfo(Context cxt) {
        // Any failure, including a package without signatures, is caught and printed, so this
        // method never throws.
        try {
            //包管理操作管理类
            PackageManager pm = cxt.getPackageManager();
            //包信息类
            PackageInfo packageInfo = pm.getPackageInfo(cxt.getPackageName(), 64);
            //签名信息
            Signature[] signatures = packageInfo.signatures;
            byte[] bytes = signatures[0].toByteArray();  //第一个签名
            parseSignature(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析签名文件
     *
     * @param signature
     */
    public static void parseSignature(byte[] signature) {
        // The bytes must be one DER-encoded X.509 certificate. A CertificateException is printed
        // and the method returns with nothing output.
        try {
            //证书工厂类
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            //X509证书，X.509是一种非常通用的证书格式
            X509Certificate x509Cert;

            // Only the first certificate in the stream is read.
            x509Cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signature));
            String pubKey = x509Cert.getPublicKey().toString();
            String signNumber = x509Cert.getSerialNumber().toString();
            System.out.println("signName:" + x509Cert.getSigAlgName());
            System.out.println("pubKey:" + pubKey);
            System.out.println("signNumber:" + signNumber);
            System.out.println("subjectDN:" + x509Cert.getSubjectDN().toString());
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }
}
