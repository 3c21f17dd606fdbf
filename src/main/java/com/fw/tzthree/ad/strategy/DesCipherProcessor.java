/*
 * Encrypts outgoing request bytes and decrypts incoming response bytes with DES, using the key
 * held in StringTable. process runs on the request side and finish on the response side. Both do
 * nothing when the context is interrupted or already has cache, so cached answers never pass
 * through the cipher. Any cipher exception is logged, and the bytes are replaced with null rather
 * than the exception being rethrown.
 */
package com.fw.tzthree.ad.strategy;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.ExceptionLogger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipherProcessor<T extends AdInfo> implements
        ResponseHandler<BusinessDataContext<T>>, Processor<BusinessDataContext<T>> {

    /**
     * 加密 数据
     * 
     * @param src 数据源
     * @param key 密钥，至少8个字节
     * @return 返回加密后的数据
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    private byte[] encrypt(byte[] src, String key) throws InvalidKeyException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // DESKeySpec takes the first 8 bytes of the key's default-charset encoding and throws
        // InvalidKeyException if there are fewer.
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = null;
        Cipher cipher = null;
        try {
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
            keyFactory = SecretKeyFactory.getInstance("DES");
            // The plain name "DES" leaves mode and padding to the provider's defaults; decrypt
            // asks for the same name, so both directions match.
            cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
            ExceptionLogger.log(e);
        }

        SecretKey securekey = keyFactory.generateSecret(dks);

        cipher.init(Cipher.ENCRYPT_MODE, securekey);// 初始化Cipher对象，设置为加密模式

        // Encrypts the whole array in one call; the output is a whole number of 8-byte blocks, for
        // example 13 bytes become 16 under PKCS5 padding.
        return cipher.doFinal(src);
    }

    /**
     * 解密 数据
     * 
     * @param src 数据源
     * @param key 密钥，至少8个字节
     * @return 返回解密后的原始数据
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    private byte[] decrypt(byte[] src, String key) throws InvalidKeyException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] decryptRtn = null;
        Cipher cipher = null;
        // Null input returns null without creating a cipher, so a missing response body stays
        // null.
        if (null != src) {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = null;
            try {
                // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
                keyFactory = SecretKeyFactory.getInstance("DES");
                cipher = Cipher.getInstance("DES");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            SecretKey securekey = keyFactory.generateSecret(dks);
            cipher.init(Cipher.DECRYPT_MODE, securekey);// 初始化Cipher对象，设置为解密模式
            // Throws BadPaddingException when the final block's padding does not check out, and
            // finish turns that into null response bytes.
            decryptRtn = cipher.doFinal(src);
        }
        return decryptRtn;
    }

    @Override
    public void process(BusinessDataContext<T> businessDataContext) {

        // Skipped for interrupted or cached contexts because no request is sent for them.
        if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()) {
            byte[] result = null;
            try {
                result = encrypt(businessDataContext.getRequestByteData(), StringTable.desKey);
            } catch (InvalidKeyException e) {
                ExceptionLogger.log(e);
            } catch (InvalidKeySpecException e) {
                ExceptionLogger.log(e);
            } catch (NoSuchPaddingException e) {
                ExceptionLogger.log(e);
            } catch (IllegalBlockSizeException e) {
                ExceptionLogger.log(e);
            } catch (BadPaddingException e) {
                ExceptionLogger.log(e);
            }
            // After any caught exception, result is still null, so the request bytes become null.
            businessDataContext.setRequestByteData(result);
        }
    }

    @Override
    public void finish(BusinessDataContext<T> businessDataContext) {
        // Uses the same conditions as process, so a response is decrypted only when its request
        // was encrypted.
        if (!businessDataContext.isInterrupt() && !businessDataContext.isHasCache()) {
            byte[] result = null;
            try {
                result = decrypt(businessDataContext.getResponseByteData(), StringTable.desKey);
            } catch (InvalidKeyException e) {
                ExceptionLogger.log(e);
            } catch (InvalidKeySpecException e) {
                ExceptionLogger.log(e);
            } catch (NoSuchPaddingException e) {
                ExceptionLogger.log(e);
            } catch (IllegalBlockSizeException e) {
                ExceptionLogger.log(e);
            } catch (BadPaddingException e) {
                ExceptionLogger.log(e);
            }
            // A decryption failure leaves null response bytes for the handlers that run after this
            // one.
            businessDataContext.setResponseByteData(result);
        }

    }
}
