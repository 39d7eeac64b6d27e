/*
 * Stands in for the native library "Encode" that util.Encode loads: GetEncodeStr(password,
 * packageName) returns the 16-byte MD5 digest of password followed by packageName. The server
 * stand-in checks request signatures the same way. Built by the Maven build with the machine's gcc.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
	uint32_t state[4];
	uint64_t length;
	unsigned char buffer[64];
	size_t used;
} md5_ctx;

static const uint32_t K[64] = {
	0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee, 0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
	0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be, 0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
	0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa, 0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
	0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed, 0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
	0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c, 0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
	0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05, 0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
	0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039, 0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
	0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1, 0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391
};

static const int R[64] = {
	7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22, 7, 12, 17, 22,
	5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20, 5, 9, 14, 20,
	4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23, 4, 11, 16, 23,
	6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21, 6, 10, 15, 21
};

static void md5_block(md5_ctx *ctx, const unsigned char *block) {
	uint32_t w[16], a = ctx->state[0], b = ctx->state[1], c = ctx->state[2], d = ctx->state[3];
	int i;
	for (i = 0; i < 16; i++) {
		w[i] = (uint32_t) block[i * 4] | ((uint32_t) block[i * 4 + 1] << 8)
				| ((uint32_t) block[i * 4 + 2] << 16) | ((uint32_t) block[i * 4 + 3] << 24);
	}
	for (i = 0; i < 64; i++) {
		uint32_t f, t;
		int g;
		if (i < 16) {
			f = (b & c) | (~b & d);
			g = i;
		} else if (i < 32) {
			f = (d & b) | (~d & c);
			g = (5 * i + 1) % 16;
		} else if (i < 48) {
			f = b ^ c ^ d;
			g = (3 * i + 5) % 16;
		} else {
			f = c ^ (b | ~d);
			g = (7 * i) % 16;
		}
		t = d;
		d = c;
		c = b;
		f = a + f + K[i] + w[g];
		b = b + ((f << R[i]) | (f >> (32 - R[i])));
		a = t;
	}
	ctx->state[0] += a;
	ctx->state[1] += b;
	ctx->state[2] += c;
	ctx->state[3] += d;
}

static void md5_init(md5_ctx *ctx) {
	ctx->state[0] = 0x67452301;
	ctx->state[1] = 0xefcdab89;
	ctx->state[2] = 0x98badcfe;
	ctx->state[3] = 0x10325476;
	ctx->length = 0;
	ctx->used = 0;
}

static void md5_update(md5_ctx *ctx, const unsigned char *data, size_t len) {
	ctx->length += len;
	while (len > 0) {
		size_t n = 64 - ctx->used < len ? 64 - ctx->used : len;
		memcpy(ctx->buffer + ctx->used, data, n);
		ctx->used += n;
		data += n;
		len -= n;
		if (ctx->used == 64) {
			md5_block(ctx, ctx->buffer);
			ctx->used = 0;
		}
	}
}

static void md5_final(md5_ctx *ctx, unsigned char out[16]) {
	uint64_t bits = ctx->length * 8;
	unsigned char pad = 0x80, zero = 0, len[8];
	int i;
	md5_update(ctx, &pad, 1);
	while (ctx->used != 56) {
		md5_update(ctx, &zero, 1);
	}
	for (i = 0; i < 8; i++) {
		len[i] = (unsigned char) (bits >> (8 * i));
	}
	md5_update(ctx, len, 8);
	for (i = 0; i < 16; i++) {
		out[i] = (unsigned char) (ctx->state[i / 4] >> (8 * (i % 4)));
	}
}

/* The UTF-8 bytes of a Java string, as String.getBytes("UTF-8") gives them (a surrogate pair
 * becomes one 4-byte sequence, as the server reads it). */
static void update_string(JNIEnv *env, md5_ctx *ctx, jstring text) {
	const jchar *chars;
	jsize i, n;
	if (text == NULL) {
		return;
	}
	n = (*env)->GetStringLength(env, text);
	chars = (*env)->GetStringChars(env, text, NULL);
	if (chars == NULL) {
		return;
	}
	for (i = 0; i < n; i++) {
		uint32_t c = chars[i];
		unsigned char out[4];
		size_t len;
		if (c >= 0xD800 && c <= 0xDBFF && i + 1 < n && chars[i + 1] >= 0xDC00 && chars[i + 1] <= 0xDFFF) {
			c = 0x10000 + ((c - 0xD800) << 10) + (chars[++i] - 0xDC00);
		} else if (c >= 0xD800 && c <= 0xDFFF) {
			c = '?';
		}
		if (c < 0x80) {
			out[0] = (unsigned char) c;
			len = 1;
		} else if (c < 0x800) {
			out[0] = (unsigned char) (0xC0 | (c >> 6));
			out[1] = (unsigned char) (0x80 | (c & 0x3F));
			len = 2;
		} else if (c < 0x10000) {
			out[0] = (unsigned char) (0xE0 | (c >> 12));
			out[1] = (unsigned char) (0x80 | ((c >> 6) & 0x3F));
			out[2] = (unsigned char) (0x80 | (c & 0x3F));
			len = 3;
		} else {
			out[0] = (unsigned char) (0xF0 | (c >> 18));
			out[1] = (unsigned char) (0x80 | ((c >> 12) & 0x3F));
			out[2] = (unsigned char) (0x80 | ((c >> 6) & 0x3F));
			out[3] = (unsigned char) (0x80 | (c & 0x3F));
			len = 4;
		}
		md5_update(ctx, out, len);
	}
	(*env)->ReleaseStringChars(env, text, chars);
}

JNIEXPORT jbyteArray JNICALL Java_com_cytavo_official_util_Encode_GetEncodeStr(JNIEnv *env,
		jclass clazz, jstring password, jstring packageName) {
	md5_ctx ctx;
	unsigned char digest[16];
	jbyteArray result;
	(void) clazz;
	md5_init(&ctx);
	update_string(env, &ctx, password);
	update_string(env, &ctx, packageName);
	md5_final(&ctx, digest);
	result = (*env)->NewByteArray(env, 16);
	if (result != NULL) {
		(*env)->SetByteArrayRegion(env, result, 0, 16, (const jbyte *) digest);
	}
	return result;
}
