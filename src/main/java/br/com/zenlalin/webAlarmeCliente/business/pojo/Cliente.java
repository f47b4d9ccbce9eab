/*
 * Carries only the client id that identifies this installation to the server; flush is empty
 * because no other state is kept that could be discarded.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

/**
 *
 * Modelo Cliente
 *
 * cliente a que pertence o WebAlarme, identificado junto ao servidor pelo id
 *
 */
public class Cliente {

    private Long id;

    /**
     *
     * @return id
     */
    public Long getId() {
        return id;
    }

    /**
     * define o id
     * @param id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Chamado por ClienteDao depois de preencher o cliente; o cliente guarda apenas o id, e nao ha
     * dados pendentes a descartar.
     */
    public void flush() {
    }
}
