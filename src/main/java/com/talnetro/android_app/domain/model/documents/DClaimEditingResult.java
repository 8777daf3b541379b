/*
 * Immutable result saying whether claim editing is allowed, with an optional network payload and a
 * claim id, and with equality over all three fields.
 */
package com.talnetro.android_app.domain.model.documents;

import com.talnetro.android_app.data.network.model.documents.TIsClaimEditingAllowed;

import java.util.Objects;

public class DClaimEditingResult {
    public final boolean allowed;
    public final TIsClaimEditingAllowed editingAllowed;
    public final Long claimId;

    /**
     * The only constructor marks editing as allowed, leaves the payload null and boxes the given
     * primitive id, so claimId is never null here.
     */
    public DClaimEditingResult(long claimId) {
        allowed = true;
        editingAllowed = null;
        this.claimId = claimId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DClaimEditingResult that = (DClaimEditingResult) o;

        if (allowed != that.allowed) return false;
        if (!Objects.equals(editingAllowed, that.editingAllowed))
            return false;
        return Objects.equals(claimId, that.claimId);
    }

    @Override
    public int hashCode() {
        int result = (allowed ? 1 : 0);
        result = 31 * result + (editingAllowed != null ? editingAllowed.hashCode() : 0);
        result = 31 * result + (claimId != null ? claimId.hashCode() : 0);
        return result;
    }
}
