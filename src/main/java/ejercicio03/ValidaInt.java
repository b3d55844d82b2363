package ejercicio03;

import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Adaptador que valida al perder el foco que el campo de texto contiene un entero.
 * El método <b>parseInt</b> lanza "NumberFormatException" cuando la entrada no es un número;
 * en ese caso se devuelve el foco al campo y se selecciona su texto.
 * @see java.lang.Integer
 * @see java.awt.event.FocusAdapter*/

class ValidaInt extends FocusAdapter {
  public void focusLost(FocusEvent ev) {
    // The cast assumes this listener is added only to TextField components.
    TextField tEntrada = (TextField) ev.getSource();
    try {
      Integer.parseInt(tEntrada.getText().trim());
    } catch(NumberFormatException e) {
      // Pulling focus back keeps the user in the field until it holds an integer.
      tEntrada.requestFocus(); tEntrada.selectAll();
    }
  }
}
