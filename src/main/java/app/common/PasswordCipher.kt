package app.common

import android.content.Context
import android.util.Base64
import app.util.AccountUtils
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the saved account passwords (AccountInfo.password) with AES-GCM under a random key that
 * is made on first use and kept in the app's private preferences. encrypt returns the 12-byte IV
 * followed by the ciphertext; decrypt reverses it. An empty password stays empty both ways, so an
 * empty stored value still means "no password saved".
 */
object PasswordCipher {
    private const val PREFS_NAME = "password_cipher"
    private const val KEY_NAME = "key"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_LENGTH = 12
    private const val TAG_BITS = 128

    private var key: SecretKey? = null

    @JvmStatic
    fun encrypt(plain: ByteArray): ByteArray {
        if (plain.isEmpty()) return plain
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, iv))
        return iv + cipher.doFinal(plain)
    }

    @JvmStatic
    fun decrypt(encrypted: ByteArray): ByteArray {
        if (encrypted.isEmpty()) return encrypted
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, encrypted, 0, IV_LENGTH))
        return cipher.doFinal(encrypted, IV_LENGTH, encrypted.size - IV_LENGTH)
    }

    @Synchronized
    private fun secretKey(): SecretKey {
        key?.let { return it }
        val prefs = AccountUtils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val saved = prefs.getString(KEY_NAME, null)
        val secretKey = if (saved != null) {
            SecretKeySpec(Base64.decode(saved, Base64.NO_WRAP), "AES")
        } else {
            KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also {
                // Written synchronously: passwords encrypted under a lost key cannot be read back.
                prefs.edit().putString(KEY_NAME, Base64.encodeToString(it.encoded, Base64.NO_WRAP)).commit()
            }
        }
        key = secretKey
        return secretKey
    }
}
