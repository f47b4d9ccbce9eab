/*
 * Decodes a license key with Cripto and slices the result at fixed positions into released
 * accounts, client id, expiry date and disk serial. It then checks the client id, the serial
 * against the local disk and the date against now. All of this runs in the constructor, so an
 * instance that exists has passed validation. Any failure reaches the caller as SQLException.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

import br.com.zenlalin.constantes.I18N_A_M;
import br.com.zenlalin.constantes.I18N_N_Z;
import br.com.zenlalin.sigmaConfig.util.DiskInfo;
import br.com.zenlalin.sigmaConfig.util.LogUtils;
import br.com.zenlalin.util.I18NUtils;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 *
 * ChaveProtecao
 *
 * Modelo ChaveProtecao responsável por armazenar a data de Validade, de Hd, o
 * id do cliente legitimo, ou seja é utilizado para indicar se o Webalarme pode
 * ser usado e qual a máquina está liberada para a utilização
 *
 */
public class ChaveProtecao {

    /**
     * The logger is registered under LogUtils's class, so these entries appear under that
     * category.
     */
    static Logger logger = Logger.getLogger(LogUtils.class);
    private int contasLiberadas;
    private int idCliente;
    private Date dataValidade;
    private String numeroSerieHdArqProt;
    /**
     * Holds the decoded key text; insertDados consumes it by cutting off each part as it is read.
     */
    private String dataClient;

    /**
     *
     * @param key
     * @throws IOException
     * @throws SQLException
     * @throws Exception
     */
    public ChaveProtecao(String key) throws IOException, SQLException, Exception {

        String mensagem = "";
        try {
            // dataClient is always null in a new instance, so this block always runs.
            if (dataClient == null) {
                Cripto cripto = new Cripto();
                dataClient = cripto.returnDesCriptoKey(key);
                this.insertDados();

                mensagem = validationKey();

                // Any result other than the success text is logged as CHPRO1 and thrown as
                // SQLException.
                if (!mensagem.equals(I18NUtils.getString(I18N_N_Z.SUCCESS))) {
                    logger.error("CHPRO1 ( " + mensagem + " )");
                    throw new SQLException(mensagem);
                }
            }
        } catch (RuntimeException e) {

            // Parse errors such as NumberFormatException or StringIndexOutOfBoundsException become
            // SQLException tagged CHPRO2; the CHPRO1 SQLException is not a RuntimeException and
            // passes through unchanged.
            logger.error("CHPRO2 ( " + mensagem + " ): " + e.getMessage());
            throw new SQLException("CHPRO2 ( " + mensagem + " ): " + e.getMessage());
        }

    }

    /**
     *
     * @return contasLiberadas
     */
    public int getContasLiberadas() {
        return contasLiberadas;
    }

    /**
     *
     * @return dataValidade
     */
    public Date getDataValidade() {
        return dataValidade;
    }

    /**
     *
     * @return idCliente
     */
    public int getIdCliente() {
        return idCliente;
    }

    /**
     *
     * @return numeroSerieHdArqProt
     */
    public String getNumeroSerieHdArqProt() {
        return numeroSerieHdArqProt;
    }

    /**
     * retira todos os dados internos dessa string criptografada informando as
     * atributos contasLiberadas, idCliente, dataValidade, numeroSerieHdArqProt,
     */
    public void insertDados() {
        // The layout skips 14 characters, then reads 5 digits of accounts, 3 of client id, 6 as
        // DDMMYY and keeps the rest as the serial. For example "00010" "042" "311225" "AB-12"
        // gives 10, 42, 12/31/2025 and "AB12".
        dataClient = dataClient.substring(14, dataClient.length());
        contasLiberadas = Integer.parseInt(dataClient.substring(0, 5));
        dataClient = dataClient.substring(5, dataClient.length());
        idCliente = Integer.parseInt(dataClient.substring(0, 3));
        dataClient = dataClient.substring(3, dataClient.length());
        // Day and month are swapped into month/day/year for the Date(String) constructor, and the
        // year is prefixed with 20.
        Date dt = new Date(dataClient.substring(2, 4) + "/" + dataClient.substring(0, 2) + "/" + 20 + dataClient.substring(4, 6));
        this.dataValidade = dt;
        dataClient = dataClient.substring(6, dataClient.length());
        this.numeroSerieHdArqProt = dataClient.replace("-", "");
    }

    /**
     * verifica se a cheva criptografada passada está valida, comparando a data
     * de validade, o usuario e o numero de série do hd
     *
     * @return
     * @throws Exception
     */
    public String validationKey() throws Exception {
        // The checks run in order, and the first failure returns its message. Since the parsed
        // date is at midnight, a key dated today already compares as before now.
        if (this.idCliente == 0) {
            return I18NUtils.getString(I18N_A_M.INVALID_CLIENT_EXCLAMATION);
        }
        if (!this.getNumeroSerieHdArqProt().equals(DiskInfo.getNumeroSerialHD())) {
            return I18NUtils.getString(I18N_A_M.MACHINE_WITHOUT_PERMISSION_RUN_WEBALARM);
        }

        if (this.getDataValidade().compareTo(new Date()) < 0) {
            return I18NUtils.getString(I18N_N_Z.WEBALARM_EXPIRED_VALIDITY_PERIOD);
        }
        return I18NUtils.getString(I18N_N_Z.SUCCESS);
    }
}
