/*
 * Decodes a hex-encoded key. Each pair of hex digits becomes one character, each character is
 * XORed with a key character plus its position, and the result is reversed. returnDesCriptoKey
 * first decodes an embedded constant with the default key to get the working key, then decodes the
 * client key with it.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

public class Cripto {

    /**
     * Static, so every instance shares one key, and both the constructor and returnDesCriptoKey
     * overwrite it.
     */
    private static String key;

    public Cripto() {

        this.setKey("H\u00a8%$R#@FD");
    }

    private static String getStringFromHexaString(String hexadecimal) {
        String resultado = "";
        // Reads two hex digits per character, so "41" becomes 65; an odd-length input throws at
        // substring.
        for (int i = 0; i < hexadecimal.length(); i = i + 2) {
            resultado += converterHexadecimalParaString(hexadecimal.substring(i, i + 2));
        }
        return resultado;
    }

    private static String converterHexadecimalParaString(String hexa) {
        char c = converterASCIIParaCaracter(converterHexadecimalParaDecimal(hexa));
        return String.valueOf(c);
    }

    private static Long converterHexadecimalParaDecimal(String valor) {
        return Long.parseLong(valor, 16);
    }

    private static char converterASCIIParaCaracter(Long valor) {
        return new Character((char) valor.intValue());
    }

    private String criptoBinToText(final String texto) {
        String retorno = "";
        String aux = "";

        for (int i = 0; i < texto.length(); i++) {
            // The key index is (i+1) mod key length, so position 0 uses key character 1; with a
            // key of length 9, i=8 wraps to 0.
            int pos = (i + 1) % key.length();
            aux = key.substring(pos, pos + 1);

            int BKey = aux.charAt(0) + (i + 1);

            int x = texto.charAt(i);

            retorno += converterASCIIParaCaracter(new Long(x ^ BKey));
        }

        // Reversal is the last step, after every character has been XORed.
        return reverse(retorno);
    }

    private static String reverse(String texto) {
        return new StringBuffer(texto).reverse().toString();
    }

    public String returnDesCriptoKey(String chaveCliente) {

        String retorno = "";
        String keyDecrito = getStringFromHexaString("9C5313241B227F3F60C8");
        keyDecrito = criptoBinToText(keyDecrito);

        // The key must be replaced before the client key is decoded; the embedded constant itself
        // is decoded with the key set by the constructor.
        this.setKey(keyDecrito);
        String keyClienteDecripto = getStringFromHexaString(chaveCliente);
        retorno = criptoBinToText(keyClienteDecripto);
        return retorno;

    }

    private static void setKey(String chave) {
        key = chave;
    }
}
