/*
 * Pairs a list of box pieces with a map from plantation id to the string ids of the pieces for
 * that plantation; both are stored as given, without copying.
 */
package com.talnetro.android_app.data.network.model.orders;

import java.util.List;
import java.util.Map;

public class TBoxPiecesBundle {
  public final Map<Integer, List<String>> piecesIdsByPlantationId;
  public final List<TBoxPiece> pieces;

  public TBoxPiecesBundle(Map<Integer, List<String>> piecesIdsByPlantationId,
                   List<TBoxPiece> pieces) {
    this.piecesIdsByPlantationId = piecesIdsByPlantationId;
    this.pieces = pieces;
  }
}
