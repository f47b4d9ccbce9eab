/*
 * Holds one central picked on the resend screen: the send DAOs bind only its id, and the account,
 * partition and trade name only build the label that the central list shows.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

/**
 *
 * Modelo Central
 *
 * central (DBCENTRAL) escolhida na tela de reenvio
 *
 */
public class Central {

    private Long id;
    private String conta;
    private String particao;
    private String fantasia;

    /**
     *
     * @return id (CD_CLIENTE)
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setConta(String conta) {
        this.conta = conta;
    }

    public void setParticao(String particao) {
        this.particao = particao;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    /**
     * Texto mostrado na lista de centrais, por exemplo "1234[001] - Loja Centro".
     */
    @Override
    public String toString() {
        // Plain concatenation prints a missing field as null, so a central with no partition shows
        // as 1234[null] - Loja Centro.
        return conta + "[" + particao + "] - " + fantasia;
    }
}
